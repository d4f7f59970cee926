// Stand-in for the app's backend, which can't be had here: the paths of promotion bids, last-mile (落地配), free pickup, notices and messages.
package stubserver;

final class ExtendApi {

    private ExtendApi() {
    }

    static void routes(StubServer s) {
    }
}
