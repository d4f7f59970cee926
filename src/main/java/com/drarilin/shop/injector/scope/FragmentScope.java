/*
 * A separate runtime-retained javax.inject scope; bindings under it are cached apart from those
 * under other scopes.
 */
package com.drarilin.shop.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {

}
