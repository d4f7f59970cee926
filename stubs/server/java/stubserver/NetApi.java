// Stand-in for the app's backend, which can't be had here: the paths of routes, outlets and unloading points.
package stubserver;

final class NetApi {

    private NetApi() {
    }

    static void routes(StubServer s) {
    }
}
