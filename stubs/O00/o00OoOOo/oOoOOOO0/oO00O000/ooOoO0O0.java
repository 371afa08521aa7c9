// Stand-in for the scrambled copy of Glide's manager.RequestManagerTreeNode.
package O00.o00OoOOo.oOoOOOO0.oO00O000;

public interface ooOoO0O0 extends com.bumptech.glide.manager.RequestManagerTreeNode {
}
