// Stand-in for OkHttp's Call (obfuscated name): hands on to okhttp3.Call, whose dispatcher calls back.
package f;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class e_2 {
    private final Call call;

    e_2(Call call) {
        this.call = call;
    }

    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(e_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(e_2.this, new a0(response));
            }
        });
    }
}
