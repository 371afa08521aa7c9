// Stand-in for the GDT ad SDK's marker interface IOutApp: activities that implement it are told apart
// by the app's ad and analytics hooks. It has no members.
package com.qq.e.base;

public interface IOutApp {
}
