package app.printing

import Cs.F_2
import Cs.I_2
import Xs.D_2
import Zs.a_2
import Zs.j_2
import Zs.o_2

interface PrintService {
    /**
     * The headers map is sent as request headers; the relative path resolves against the client's
     * base URL.
     */
    @o_2("packingslip")
    suspend fun createPackingSlip(
        @j_2 headers: Map<String, String>,
        @a_2 body: F_2,
    ): D_2<I_2?>

    @o_2("label")
    suspend fun createLabel(
        @j_2 headers: Map<String, String>,
        @a_2 body: F_2,
    ): D_2<I_2?>


}
