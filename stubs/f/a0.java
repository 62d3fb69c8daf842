// Stand-in for OkHttp's Response (obfuscated name): hands on to okhttp3.Response.
package f;

import okhttp3.Response;

public final class a0 {
    final Response response;

    a0(Response response) {
        this.response = response;
    }

    public int g() {
        return response.code();
    }

    public b0 b() {
        return response.body() == null ? null : new b0(response.body());
    }

    public boolean q() {
        return response.isSuccessful();
    }

    public void close() {
        response.close();
    }
}
