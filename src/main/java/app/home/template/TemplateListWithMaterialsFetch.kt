/*
 * Wraps one suspend call that fetches the template list, with materials, for a type id.
 */
package app.home.template

import com.ralnevan.miuzhenppbcf.home.HomeViewModel

class TemplateListWithMaterialsFetch(
    private val viewModel: HomeViewModel,
    private val typeId: Long,
) {
    suspend fun fetch() = viewModel.retrofitManager.apiService.templateListWithMaterials(typeId)
}
