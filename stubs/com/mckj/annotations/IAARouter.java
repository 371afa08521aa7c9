// Stand-in for the IAARouter annotation of the "mckj" routing library (its annotation processor is not
// in this build): it marks a tab or service provider class for that library's generated registry.
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
