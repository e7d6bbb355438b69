/*
 * Empty public class with no fields, methods or constructors.
 */
package com.fensazo.wsjtds;

public class MyConfig {
}
