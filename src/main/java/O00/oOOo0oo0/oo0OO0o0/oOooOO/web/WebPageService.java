/*
 * ARouter provider contract that returns a WebViewBinder for a URL and may throw
 * Resources.NotFoundException.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebPageService extends IProvider {
    /**
     * 打开网页
     *
     * @param url 网页地址
     */
    WebViewBinder openPage(String url) throws Resources.NotFoundException;
}
