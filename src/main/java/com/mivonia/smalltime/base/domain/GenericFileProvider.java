package com.mivonia.smalltime.base.domain;

import b.i.e.b_2;

/**
 * Declares no members, so all behaviour comes from the superclass.
 */
public final class GenericFileProvider extends b_2 {

}
