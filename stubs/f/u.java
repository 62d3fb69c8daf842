// Stand-in for OkHttp's MediaType (obfuscated name): hands on to okhttp3.MediaType.
package f;

import okhttp3.MediaType;

public final class u {
    final MediaType mediaType;

    private u(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static u b(String string) {
        return new u(MediaType.parse(string));
    }
}
