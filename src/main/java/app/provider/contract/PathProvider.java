/*
 * ARouter provider contract with one operation that opens a path string.
 */
package app.provider.contract;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PathProvider extends IProvider {

    void openPath(String path);

}
