// Stand-in for the KS SDK code generator's @KsJson marker: it marks a model whose JSON parser the generator
// writes; the parsers are in the tree, so the marker only has to exist.
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KsJson {
}
