/*
 * Picks the first registered rewarded module that supports an ad response and has it build the
 * module. Because the sequence is lazy, create runs only on that first match.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule

internal object RewardedModuleFactory {

    fun create(
        context: Context, response: AdResponse, listener: BaseRewardedModule.Listener
    ): BaseRewardedModule? = modules.asSequence()
        .filter { it.isSupported(response) }
        .map { it.create(context, response, listener) }
        .first()

    private val modules = sequenceOf(
        com.zenvovel.ads.rewarded.modules.DefaultRewardedModule
    )

}
