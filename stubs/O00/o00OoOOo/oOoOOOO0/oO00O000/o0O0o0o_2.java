// Stand-in for the scrambled copy of Glide's manager.Lifecycle.
package O00.o00OoOOo.oOoOOOO0.oO00O000;

public interface o0O0o0o_2 extends com.bumptech.glide.manager.Lifecycle {
}
