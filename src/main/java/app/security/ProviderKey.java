package app.security;

import java.io.Serializable;

/**
 *
 * This interface represents an authentication provider key.
 *
 */
public interface ProviderKey extends Serializable {}
