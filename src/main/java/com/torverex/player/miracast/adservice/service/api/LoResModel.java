/*
 * Gson fills these public fields by name from the lookup's JSON, and absent keys stay null.
 */
package com.torverex.player.miracast.adservice.service.api;

/** The location lookup's answer. */
public class LoResModel {
    public String status;
    public String country;
    public String state;
    public String city;
}
