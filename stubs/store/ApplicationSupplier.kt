// Stands in for the lifecycle factory's application supplier: hands out the application it holds.
package store

import android.app.Application

class ApplicationSupplier(val application: Application, val flag: Boolean, val kind: Int) : () -> Application {
    override fun invoke(): Application = application
}
