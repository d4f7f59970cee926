// Stand-in for the app's backend, which can't be had here: the paths of waybills, company search, detail and claim.
package stubserver;

final class WaybillApi {

    private WaybillApi() {
    }

    static void routes(StubServer s) {
    }
}
