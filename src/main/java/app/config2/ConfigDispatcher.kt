/*
 * Maps a fixed integer kind to one of many small function bodies, so a single class can serve as
 * many different Function1 values. Each call casts its argument to the type that kind expects and
 * returns a value or Unit; a mismatched argument fails at that cast, while kinds 13-17, 22 and 24
 * ignore the argument. Kind 12 fills a JSON builder with a serializers module built from eleven
 * polymorphic base types, and for five of them passes new instances of kinds 13-17 to m. Kinds
 * 18-20 add named elements to a descriptor builder, and any kind outside 0-28 reaches the else
 * branch.
 */
package app.config2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import kotlinx.serialization.descriptors.SerialDescriptor

import geometry.BasicContour
import geometry.BasicLayer
import geometry.BasicMatrix
import geometry.BasicRect
import geometry.BasicRemapping
import geometry.BasicTransform
import geometry.CompactContour
import geometry.CompactLayer
import geometry.CompactMatrix
import geometry.CompactRect
import geometry.CompactRemapping
import geometry.CompactTransform
import geometry.CompositeContour
import geometry.CompositeMatrix
import geometry.CompositeRect
import geometry.CompositeRemapping
import geometry.CompositeTransform
import geometry.ConditionalTransform
import geometry.Contour
import geometry.Layer
import geometry.Matrix2
import geometry.Rect2
import geometry.RemappingScope
import geometry.TransformComponent

// One Function1 implementation whose behaviour is selected by [kind].
class ConfigDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result depends only on kind and p1 and reads no other state of this object; kinds that
     * cast p1 throw on null or on an argument of another type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 calls a on the key with the receiver and value, then returns Unit rather
                // than a's result.
                val receiver = p1 as w2.k
                val value = w2.g_2.c
                val key = w2.s_2.c
                key.a(receiver, value)
                Unit
            }
            1 -> IntKey(p1 as Int)
            2 -> (p1 as app.session.ComboLevel).value
            3 -> (p1 as combo.ComboTier).value
            // Integer division truncates toward zero, so 7 gives 1 and -7 gives -1; kind 6
            // computes the same value.
            4 -> (p1 as Int) / 4
            // Negation happens before the division: 7 becomes -7, and -7 / 4 gives -1; kind 11
            // computes the same value.
            5 -> -(p1 as Int) / 4
            6 -> (p1 as Int) / 4
            // The int is negated and widened to float before L sees it, so 3 passes -3.0f; kind 8
            // is identical, and kinds 9 and 10 pass the value unnegated.
            7 -> sx.b_2.L(-(p1 as Int) * 1.0f)
            8 -> sx.b_2.L(-(p1 as Int) * 1.0f)
            9 -> sx.b_2.L((p1 as Int) * 1.0f)
            10 -> sx.b_2.L((p1 as Int) * 1.0f)
            11 -> -(p1 as Int) / 4
            12 -> {
                val jsonBuilder = p1 as o10.g_2
                // These three flags are set on the JSON builder before the module is attached to
                // it in the final step of this branch.
                jsonBuilder.c = true
                jsonBuilder.d = true
                jsonBuilder.j = true
                // Each base type's registrations are copied into this builder by j, and b() runs
                // only after all eleven modules have been added.
                val moduleBuilder = p20.d_2()
                // Unknown type names fall back to the serializers of kinds 13-17
                val entryModule = k1.i_2(entries.Entry::class)
                entryModule.b0(entries.BasicEntry::class, entries.BasicEntry.serializer())
                entryModule.b0(entries.GenericEntry::class, entries.GenericEntry.serializer())
                entryModule.b0(entries.CompactEntry::class, entries.CompactEntry.serializer())
                entryModule.b0(entries.CompositeEntry::class, entries.CompositeEntry.serializer())
                entryModule.b0(entries.ConditionalEntry::class, entries.ConditionalEntry.serializer())
                entryModule.b0(entries.CustomEntry::class, entries.CustomEntry.serializer())
                // The kind-13 instance returns GenericEntry's serializer, which is also registered
                // as a subclass just above.
                entryModule.m(ConfigDispatcher(13))
                entryModule.j(moduleBuilder)
                // Targets register only two subclasses, and the kind-14 instance returns the
                // FallbackTarget serializer, which is not among them.
                val targetModule = k1.i_2(targets.Target::class)
                targetModule.b0(targets.BasicTarget::class, targets.BasicTarget.serializer())
                targetModule.b0(targets.CompactTarget::class, targets.CompactTarget.serializer())
                targetModule.m(ConfigDispatcher(14))
                targetModule.j(moduleBuilder)
                val elementModule = k1.i_2(elements.Element::class)
                elementModule.b0(elements.BasicElement::class, elements.BasicElement.serializer())
                elementModule.b0(elements.CompactElement::class, elements.CompactElement.serializer())
                elementModule.b0(elements.CompositeElement::class, elements.CompositeElement.serializer())
                elementModule.b0(elements.ConditionalElement::class, elements.ConditionalElement.serializer())
                elementModule.b0(elements.CustomElement::class, elements.CustomElement.serializer())
                elementModule.b0(elements.DetailedElement::class, elements.DetailedElement.serializer())
                // Shape, SearchModel and Transform from app.serial are registered under Element as
                // well, giving thirteen subclasses in this module.
                elementModule.b0(app.serial.Shape::class, app.serial.Shape.serializer())
                elementModule.b0(elements.ExtendedElement::class, elements.ExtendedElement.serializer())
                elementModule.b0(elements.FixedElement::class, elements.FixedElement.serializer())
                elementModule.b0(app.serial.SearchModel::class, app.serial.SearchModel.serializer())
                elementModule.b0(elements.GroupedElement::class, elements.GroupedElement.serializer())
                elementModule.b0(elements.InlineElement::class, elements.InlineElement.serializer())
                elementModule.b0(app.serial.Transform::class, app.serial.Transform.serializer())
                elementModule.b0(elements.LinkedElement::class, elements.LinkedElement.serializer())
                elementModule.m(ConfigDispatcher(15))
                elementModule.j(moduleBuilder)
                val partModule = k1.i_2(parts.Part::class)
                partModule.b0(parts.BasicPart::class, parts.BasicPart.serializer())
                partModule.b0(parts.CompactPart::class, parts.CompactPart.serializer())
                partModule.b0(parts.CompositePart::class, parts.CompositePart.serializer())
                partModule.b0(parts.ConditionalPart::class, parts.ConditionalPart.serializer())
                partModule.m(ConfigDispatcher(16))
                partModule.j(moduleBuilder)
                val sectionModule = k1.i_2(parts.Section::class)
                sectionModule.b0(parts.BasicSection::class, parts.BasicSection.serializer())
                sectionModule.b0(parts.CompactSection::class, parts.CompactSection.serializer())
                sectionModule.b0(parts.CompositeSection::class, parts.CompositeSection.serializer())
                sectionModule.b0(parts.ConditionalSection::class, parts.ConditionalSection.serializer())
                sectionModule.m(ConfigDispatcher(17))
                sectionModule.j(moduleBuilder)
                // The six geometry modules from Rect2 through Layer are given no m call, unlike
                // the five modules above.
                val rectModule = k1.i_2(Rect2::class)
                rectModule.b0(BasicRect::class, BasicRect.serializer())
                rectModule.b0(CompactRect::class, CompactRect.serializer())
                rectModule.b0(CompositeRect::class, CompositeRect.serializer())
                rectModule.j(moduleBuilder)
                val contourModule = k1.i_2(Contour::class)
                contourModule.b0(BasicContour::class, BasicContour.serializer())
                contourModule.b0(CompactContour::class, CompactContour.serializer())
                contourModule.b0(CompositeContour::class, CompositeContour.serializer())
                contourModule.j(moduleBuilder)
                val remappingModule = k1.i_2(RemappingScope::class)
                remappingModule.b0(BasicRemapping::class, BasicRemapping.serializer())
                remappingModule.b0(CompactRemapping::class, CompactRemapping.serializer())
                remappingModule.b0(CompositeRemapping::class, CompositeRemapping.serializer())
                remappingModule.j(moduleBuilder)
                val matrixModule = k1.i_2(Matrix2::class)
                matrixModule.b0(BasicMatrix::class, BasicMatrix.serializer())
                matrixModule.b0(CompactMatrix::class, CompactMatrix.serializer())
                matrixModule.b0(CompositeMatrix::class, CompositeMatrix.serializer())
                matrixModule.j(moduleBuilder)
                val transformModule = k1.i_2(TransformComponent::class)
                transformModule.b0(BasicTransform::class, BasicTransform.serializer())
                transformModule.b0(CompactTransform::class, CompactTransform.serializer())
                transformModule.b0(CompositeTransform::class, CompositeTransform.serializer())
                transformModule.b0(ConditionalTransform::class, ConditionalTransform.serializer())
                transformModule.j(moduleBuilder)
                val layerModule = k1.i_2(Layer::class)
                layerModule.b0(BasicLayer::class, BasicLayer.serializer())
                layerModule.b0(CompactLayer::class, CompactLayer.serializer())
                layerModule.j(moduleBuilder)
                // The finished module is stored on the JSON builder only after every registration,
                // so later j calls could not reach it.
                jsonBuilder.m = moduleBuilder.b()
                Unit
            }
            // Kinds 13-17 ignore p1 and return a serializer each time they are called.
            13 -> entries.GenericEntry.serializer()
            14 -> targets.FallbackTarget.serializer()
            15 -> elements.FallbackElement.serializer()
            16 -> parts.FallbackPart.serializer()
            17 -> parts.FallbackSection.serializer()
            18 -> {
                val builder = p1 as l10.a_2
                val stringDescriptor = n10.n1_2.b
                // Three of the four elements share the string descriptor; the last two take
                // descriptors read from x10 and k20.
                l10.a_2.b(builder, "namespace", stringDescriptor, 4)
                l10.a_2.b(builder, "localname", stringDescriptor, 12)
                l10.a_2.b(builder, "attributes", x10.d_2.b.d, 4)
                // The c read from p's result is cast to n10.c_2, and that cast throws if it holds
                // another type.
                l10.a_2.b(builder, "content", k20.b_2.p(x10.h_2.a_3).c as n10.c_2, 4)
                Unit
            }
            19 -> {
                val builder = p1 as l10.a_2
                l10.a_2.b(builder, "text", n10.n1_2.b, 12)
                val descriptors = emptyArray<SerialDescriptor>()
                if (l00.m_2.R0("element")) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                val classKind = l10.j.t
                val elementKind = l10.h_2.t
                if (elementKind == classKind) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                // A new empty builder named "element" supplies the element count from c.size, and
                // the descriptor gets an empty array of type parameters.
                val elementBuilder = l10.a_2("element")
                l10.a_2.b(builder, "element", l10.g_2("element", elementKind, elementBuilder.c.size, bx.l_2.H0(descriptors), elementBuilder), 12)
                Unit
            }
            20 -> {
                val builder = p1 as l10.a_2
                l10.a_2.b(builder, "type", n10.n1_2.b, 12)
                l10.a_2.b(builder, "value", x10.h_2.c, 12)
                Unit
            }
            21 -> -(p1 as Int)
            // Kind 22 ignores p1 and pairs the enter and exit values from ScreenTransitions
            // through t.v_2.
            22 -> t.v_2(transitions.ScreenTransitions.enter, transitions.ScreenTransitions.exit)
            23 -> {
                val consumer = p1 as c1.q1
                // The Context is read through the consumer from a composition local and cast, so a
                // non-Context value throws here.
                val context = c1.b_2.x(consumer, AndroidCompositionLocals_androidKt.b) as Context
                // TV (leanback) devices get a different value
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    y.b_2.c
                } else {
                    y.e_2.b
                }
            }
            // Kind 24 returns true for any argument, including null.
            24 -> true
            // Yields false only when field i equals 2, so i = 0 gives true and i = 2 gives false.
            25 -> !((p1 as i2.t_2).i == 2)
            26 -> {
                val builder = p1 as y10.f0_2
                // Falls back to y10.j.a when the construction throws an Error
                val policyBase: y10.k = try {
                    y10.p_2(y10.e_2(), 1)
                } catch (e: Error) {
                    y10.j.a
                }
                // The base, whether built or the fallback, is wrapped together with a kind-12
                // CallbackDispatcher before being handed to builder.d.
                builder.d(y10.h_2(policyBase, callbacks.CallbackDispatcher(12)))
                Unit
            }
            // Returns the string form of whatever k() produces.
            27 -> (p1 as a20.e0_2).k().toString()
            // A y10.u_2 renders as its a followed by c.j() in parentheses, so a = "x" and j() =
            // "y" give "x (y)"; any other value, null included, goes through toString.
            28 -> if (p1 is y10.u_2) "${p1.a} (${p1.c.j()})" else p1.toString()
            else -> {
                // Reached for every kind outside 0-28, negatives included, so such a kind always
                // expects a j8.j argument.
                val builder = p1 as j8.j
                // The builder is changed in place by setting a nested field, and the branch
                // returns Unit.
                builder.a.a = j8.j0_2.n
                Unit
            }
        }
    }
}
