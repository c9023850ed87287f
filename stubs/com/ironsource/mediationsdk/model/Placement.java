// Stand-in for the ironSource mediation SDK's Placement: a plain value.
package com.ironsource.mediationsdk.model;

/**
 * Holds only an unread name; the SDK's placement also carries the reward's name and amount.
 */
public class Placement {
  private final String name;

  public Placement(String name) {
    this.name = name;
  }
}
