/*
 * Computes five integer boundaries from a carousel layout manager and picks one of two formula
 * sets by kind. Kind 0 takes the first case in every method, and any other kind takes the default
 * case.
 */
package app.carousel.debug;

import com.google.android.material.carousel.CarouselLayoutManager;

import a6.a_2;

public final class CarouselOffsets extends a_2 {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselOffsets(CarouselLayoutManager layoutManager, int i) {
        // The superclass gets 0 as its first argument only for kind 1. Kind 0 passes 1, and so
        // does kind 2, even though kind 2 then uses the default formulas below.
        super(i != 1 ? 1 : 0, 1);
        this.kind = i;
        this.layoutManager = layoutManager;
    }

    @Override // a6.a_2
    public final int e() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.o;
            default:
                // Example: with o at 1000 and D() at 40, kind 1 returns 960 while kind 0 returns
                // 1000.
                return this.layoutManager.o - this.layoutManager.D();
        }
    }

    @Override // a6.a_2
    public final int f() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.E();
            default:
                return 0;
        }
    }

    @Override // a6.a_2
    public final int g() {
        switch (this.kind) {
            case 0:
                return this.layoutManager.n - this.layoutManager.F();
            default:
                return this.layoutManager.n;
        }
    }

    @Override // a6.a_2
    public final int h() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return this.layoutManager.D0() ? this.layoutManager.n : 0;
        }
    }

    @Override // a6.a_2
    public final int i() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return this.layoutManager.G();
        }
    }
}
