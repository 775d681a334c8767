package stubs.server;

/**
 * Test-side only: the stand-in server's pay stand-ins never answer paid, so a test that needs a
 * VIP user sets one here, on the server's state.
 */
public final class VipForTests {
    private VipForTests() {
    }

    /**
     * Makes the user of a phone number or of an access token VIP for the days given, with the
     * data's free makes (vipFreeNum).
     */
    public static void grant(StandInServer server, String phoneOrToken, int days) {
        State state = server.state;
        synchronized (state) {
            Long id = state.phones.get(phoneOrToken);
            if (id == null && state.tokens.containsKey(phoneOrToken)) id = state.tokens.get(phoneOrToken).userId();
            State.User u = state.users.get(id);
            if (u == null) throw new IllegalArgumentException("no user for " + phoneOrToken);
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * 86_400_000L;
            u.everVip = true;
            u.freeBalance += (int) state.catalog.number("vipFreeNum");
        }
    }
}
