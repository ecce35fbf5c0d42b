/*
 * Holds one shared instance and one process-wide SecureRandom as static fields.
 */
package app.raltero.handlers;

import java.security.SecureRandom;

public final class RandomSource {
  public static final RandomSource instance = new RandomSource();

  public static final SecureRandom secureRandom = new SecureRandom();
}
