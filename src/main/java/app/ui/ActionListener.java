package app.ui;

import app.series.RouterDataParser;

/**
 * One-argument function references (R8 merged them into one class); kind picks the target.
 * Kind 10 is RouterDataParser.qualityNumber, which SwitchTransform 14 maps quality labels through.
 */
public final class ActionListener extends Y1.f_2 implements X1.l_2 {
    public final int kind;

    public ActionListener(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, adaptedFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((RouterDataParser) getBoundReceiver()).qualityNumber((String) obj));
    }
}
