/*
 * Runtime-retained javax.inject scope; a component carrying this scope reuses one instance per
 * binding marked with it.
 */
package com.drarilin.shop.injector.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
