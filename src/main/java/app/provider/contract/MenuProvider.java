/*
 * ARouter provider contract for a menu: callers pass integer–string pairs with an item id, set one
 * click listener, and ask whether a menu exists.
 */
package app.provider.contract;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface MenuProvider extends IProvider {

    void showMenuItems(List<Pair<Integer, String>> items, int itemId );

    void setMenuClickListener(View.OnClickListener listener);

    boolean hasMenu();

}
