// Stand-in for OkHttp's Request and its Builder (obfuscated names): hand on to okhttp3.Request.
package f;

import okhttp3.Request;

public final class y {
    final Request request;

    y(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        public a_2 a(String name) {
            builder.removeHeader(name);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a_2 a(z body) {
            builder.post(body.body);
            return this;
        }

        public y a() {
            return new y(builder.build());
        }
    }
}
