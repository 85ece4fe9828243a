package com.torverex.player.miracast.adservice.service.api;

/** One of the app's own (local) ads: a name, a picture and the page it opens. */
public class LocalAdModel {
    public String name;
    public String image;
    public String link;
}
