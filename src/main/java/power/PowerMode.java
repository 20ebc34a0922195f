/*
 * Two power modes, low power and high speed, holding no extra data.
 */
package power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED;

    PowerMode() {}
}
