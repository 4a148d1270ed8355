package common

import android.content.Context
import app.db.mutation.MutationLedger

/** The order-action ledger as the mutation service builds it from a Context. */
class AppContextHolder(context: Context) : MutationLedger(context)
