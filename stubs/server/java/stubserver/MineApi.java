// Stand-in for the app's backend, which can't be had here: the paths of the mine tab, account and wallet.
package stubserver;

final class MineApi {

    private MineApi() {
    }

    static void routes(StubServer s) {
    }
}
