// Stand-in for the razerdp modules annotation that marks a service implementation; the annotation
// processor that collected the marked classes into registries is not in the tree (the registries are).
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
