// Stand-in for OkHttp's RequestBody (obfuscated name): hands on to okhttp3.RequestBody.
package f;

import okhttp3.RequestBody;

public final class z {
    final RequestBody body;

    private z(RequestBody body) {
        this.body = body;
    }

    public static z a(u contentType, String content) {
        return new z(RequestBody.create(content, contentType == null ? null : contentType.mediaType));
    }
}
