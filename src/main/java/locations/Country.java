package locations;

/** A country the VPN offers, by its code (e.g. "US"). */
public class Country {
    public final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
