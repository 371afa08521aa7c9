package com.ad.adapter;

import com.fenrofen.browser.BrowserActivity;

/**
 * The page the native ad engine opens for an ad's url (com.ad.headline.AdManager.launchAdActivity):
 * the in-app browser, under the name the engine starts.
 */
public class AdActivity extends BrowserActivity {
}
