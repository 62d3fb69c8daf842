// Stand-in for OkHttp's OkHttpClient and its Builder (obfuscated names): hand on to okhttp3.OkHttpClient.
package f;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class v {
    private final OkHttpClient client;

    v(OkHttpClient client) {
        this.client = client;
    }

    public e_2 a(y request) {
        return new e_2(client.newCall(request.request));
    }

    public static final class b_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b_2 b(boolean retryOnConnectionFailure) {
            builder.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        public b_2 b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b_2 a(HostnameVerifier hostnameVerifier) {
            builder.hostnameVerifier(hostnameVerifier);
            return this;
        }

        public b_2 a(final t interceptor) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(final Chain chain) throws IOException {
                    return interceptor.a(new t.a() {
                        @Override
                        public y a() {
                            return new y(chain.request());
                        }

                        @Override
                        public a0 a(y request) throws IOException {
                            return new a0(chain.proceed(request.request));
                        }
                    }).response;
                }
            });
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
