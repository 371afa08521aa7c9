// Stand-in for the GDT (Tencent ad SDK) marker interface IBase: marks the app's own screens, which the
// resume-splash logic treats as its pages.
package com.qq.e.base;

public interface IBase {
}
