package app.fight;

import u.u1_2;

public abstract class AnimationSpecs {
    /**
     * All three specs are built by the same call with the same arguments, so they behave alike.
     */
    public static final u1_2 fadeSpec = u.c_2.r(400, 0, null, 6);
    public static final u1_2 slideSpec = u.c_2.r(400, 0, null, 6);
    public static final u1_2 scaleSpec = u.c_2.r(400, 0, null, 6);
}
