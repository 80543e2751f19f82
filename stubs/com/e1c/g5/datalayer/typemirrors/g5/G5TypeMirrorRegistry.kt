// Stand-in for the platform's datalayer library: a type registry built from the platform's types and the caller's metadata.
package com.e1c.g5.datalayer.typemirrors.g5

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.typemirrors.IEnumTypeMirror
import com.e1c.g5.datalayer.typemirrors.IReferenceTypeMirror
import com.e1c.g5.datalayer.typemirrors.PrimitiveTypeMap
import com.e1c.g5.datalayer.typemirrors.StructuralField
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror
import com.e1c.g5.datalayer.typemirrors.TypeDomain
import com.e1c.g5.datalayer.typemirrors.TypeMirror
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry
import com.e1c.g5.datalayer.types.misc.STD_NAMESPACE
import com.e1c.g5rt.types.base.G5Type
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.LangAlias
import com.google.common.collect.ListMultimap
import com.google.common.collect.MultimapBuilder

/** The kinds of structural types. */
enum class StructuralTypeKind { STRUCTURE, ENUMERATION, REFERENCE }

/** A field: its names and the names of the types it may hold, written as in a query (`std::String`, `shop::Goods`). */
data class FieldBlueprint(val enName: String, val ruName: String, val types: List<String>)

/**
 * A structural type of the caller's metadata: its English and Russian names (dots allowed, `Catalog.Goods`), its
 * [namespace], [kind], [fields], [visibility] and [subsystem] (null: none). A reference given no fields gets one,
 * `Ref`/`Ссылка`, holding a V8 reference id.
 */
data class StructuralTypeBlueprint(
    val enName: String,
    val ruName: String,
    val namespace: String,
    val kind: StructuralTypeKind = StructuralTypeKind.STRUCTURE,
    val fields: List<FieldBlueprint> = emptyList(),
    val visibility: String = TypeMirror.PUBLIC_VISIBILITY,
    val subsystem: String? = null,
)

/** Supplies the caller's structural types to a [G5TypeMirrorRegistry]. */
fun interface StructuralTypeMirrorBlueprintProvider {
    fun getBlueprints(): List<StructuralTypeBlueprint>
}

/** No structural types. */
object EmptyStructuralTypeMirrorBlueprintProvider : StructuralTypeMirrorBlueprintProvider {
    override fun getBlueprints(): List<StructuralTypeBlueprint> = emptyList()
}

/**
 * Holds the primitive types of its [typeMap] (standard namespace), one structural type without fields for each of
 * [g5Types] (under its qNames, standard namespace) and the structural types of [blueprintProvider]. Field types are
 * resolved by name on first use, so blueprints may refer to each other.
 */
class G5TypeMirrorRegistry(
    blueprintProvider: StructuralTypeMirrorBlueprintProvider,
    g5Types: List<G5Type>,
) : ITypeMirrorRegistry<TypeMirror> {
    override val typeMap: PrimitiveTypeMap = PrimitiveTypeMap()

    /** Every type under its English and Russian plain names, lower-cased. */
    private val byName: ListMultimap<String, TypeMirror> = MultimapBuilder.hashKeys().arrayListValues().build()

    init {
        val platformTypes = g5Types.map { StructuralTypeBlueprint(it.qNames.enName(), it.qNames.ruName(), STD_NAMESPACE) }
        (typeMap.named + (platformTypes + blueprintProvider.getBlueprints()).map(::mirrorOf)).forEach { type ->
            LangAlias.entries.map { type.getName(it).namePlain.lowercase() }.distinct().forEach { byName.put(it, type) }
        }
    }

    /** Names are compared ignoring case, namespaces exactly; [ownerName] does not narrow the search. */
    override fun findTypeMirror(ownerName: QNames?, name: LongName): List<TypeMirror> =
        byName.get(name.namePlain.lowercase()).filter { name.namespace.isEmpty() || it.getName(LangAlias.EN).namespace == name.namespace }

    private fun mirrorOf(blueprint: StructuralTypeBlueprint): StructuralTypeMirror = when (blueprint.kind) {
        StructuralTypeKind.STRUCTURE -> BlueprintTypeMirror(blueprint, this)
        StructuralTypeKind.ENUMERATION -> EnumTypeMirror(blueprint, this)
        StructuralTypeKind.REFERENCE -> ReferenceTypeMirror(blueprint, this)
    }

    private fun fieldsOf(blueprint: StructuralTypeBlueprint): List<StructuralField> =
        if (blueprint.kind == StructuralTypeKind.REFERENCE && blueprint.fields.isEmpty()) {
            listOf(StructuralField("Ref", "Ссылка", TypeDomain(listOf(typeMap.v8ReferenceId))))
        } else {
            blueprint.fields.map { field -> StructuralField(field.enName, field.ruName, TypeDomain(field.types.map(::resolve))) }
        }

    private fun resolve(typeName: String): TypeMirror = findTypeMirror(null, LongName.fromString(typeName)).let {
        it.singleOrNull() ?: throw IllegalArgumentException("Field type $typeName: ${it.size} types found")
    }

    private open class BlueprintTypeMirror(
        private val blueprint: StructuralTypeBlueprint,
        registry: G5TypeMirrorRegistry,
    ) : StructuralTypeMirror() {
        override fun getName(langAlias: LangAlias): LongName =
            LongName.fromParts(blueprint.namespace, if (langAlias == LangAlias.EN) blueprint.enName else blueprint.ruName)

        override val visibility: String get() = blueprint.visibility

        override val subsystem: String? get() = blueprint.subsystem

        override val fields: List<StructuralField> by lazy { registry.fieldsOf(blueprint) }
    }

    private class EnumTypeMirror(blueprint: StructuralTypeBlueprint, registry: G5TypeMirrorRegistry) :
        BlueprintTypeMirror(blueprint, registry), IEnumTypeMirror

    private class ReferenceTypeMirror(blueprint: StructuralTypeBlueprint, registry: G5TypeMirrorRegistry) :
        BlueprintTypeMirror(blueprint, registry), IReferenceTypeMirror
}
