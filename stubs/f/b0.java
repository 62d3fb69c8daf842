// Stand-in for OkHttp's ResponseBody (obfuscated name): hands on to okhttp3.ResponseBody.
package f;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class b0 {
    private final ResponseBody body;

    b0(ResponseBody body) {
        this.body = body;
    }

    public String q() throws IOException {
        return body.string();
    }
}
