// Stand-in for Play Core's review flow result receiver: completes the flow task when the flow reports back.
package h6;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class d_2 extends ResultReceiver {

    private final k6.i_2<?> source;

    public d_2(Handler handler, k6.i_2<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.setResult(null);
    }
}
