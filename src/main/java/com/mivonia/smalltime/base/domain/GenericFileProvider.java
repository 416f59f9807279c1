/*
 * Subclasses the androidx FileProvider without adding or overriding any behaviour.
 */
package com.mivonia.smalltime.base.domain;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {

}
