/*
 * Serves an AdManager in two ways, chosen by kind. Kind 0 builds a new client from the pinger's
 * client with a ClientHook installed. Any other kind completes the current ad with true.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import app.net.ClientHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestTask implements X1.a_2 {
    public final int kind;
    public final AdManager client;

    public RequestTask(AdManager client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The config loader's client is built under the name http.HttpClient; newBuilder is a().
                i2.r_2 builder = (i2.r_2) this.client.getApp().getPinger().client.newBuilder();
                builder.a = new ClientHook(5);
                builder.a(10L, TimeUnit.SECONDS);
                return new i2.s(builder);
            }
            default:
                // Any kind other than 0 ends here, including values other than 1.
                this.client.completeAd(true);
                return Unit.INSTANCE;
        }
    }
}
