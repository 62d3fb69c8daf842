// Stand-in for OkHttp's Interceptor and its Chain (obfuscated names).
package f;

import java.io.IOException;

public interface t {
    a0 a(a chain) throws IOException;

    interface a {
        y a();

        a0 a(y request) throws IOException;
    }
}
