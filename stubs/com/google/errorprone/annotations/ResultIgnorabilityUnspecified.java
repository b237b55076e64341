package com.google.errorprone.annotations;

import static java.lang.annotation.ElementType.CONSTRUCTOR;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PACKAGE;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.CLASS;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

/**
 * Stand-in for Error Prone's marker annotation (see README, Stand-ins). Marks a method whose result callers may or may not use: neither {@link CheckReturnValue} nor
 * {@link CanIgnoreReturnValue} is claimed for it. (Error Prone's marker; the error_prone_annotations
 * jar on the class path predates it.)
 */
@Documented
@Target({METHOD, CONSTRUCTOR, TYPE, PACKAGE})
@Retention(CLASS)
public @interface ResultIgnorabilityUnspecified {}
