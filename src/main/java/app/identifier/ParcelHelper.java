package app.identifier;

public final class ParcelHelper {
    public static int STATE;
}
