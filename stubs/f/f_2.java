// Stand-in for OkHttp's Callback (obfuscated name).
package f;

import java.io.IOException;

public interface f_2 {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, a0 response) throws IOException;
}
