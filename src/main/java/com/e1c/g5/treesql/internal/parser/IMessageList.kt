/*
 * Declares the parser's catalog of user-facing diagnostic texts as an annotated interface and
 * exposes one shared instance of it. Each method carries a Russian template in its @RuString
 * annotation, in which {0} and {1} are filled from the method's arguments by position, and the
 * method returns the resulting String. The implementation comes from LocalizableFactory when the
 * top-level property initializes. Callers only invoke methods on Messages or messages and never
 * implement the interface.
 */
package com.e1c.g5.treesql.internal.parser

import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.i18n.Localizable
import com.e1c.g5.i18n.LocalizableFactory
import com.e1c.g5.i18n.RuString

/**
 * The factory receives the interface's class object and returns an IMessageList instance, and this
 * single value is shared by every caller.
 */
val Messages: IMessageList = LocalizableFactory.create<IMessageList>(IMessageList::class.java)
/**
 * Lower-case alias that returns the same Messages instance on each read. Without the JvmName, both
 * properties would compile to a getter named getMessages and clash on the JVM, so Java callers
 * reach this one as messagesShortcut.
 */
@get:JvmName("messagesShortcut") val messages: IMessageList get() = Messages

/**
 * Parameters are ordered to match placeholder indices. A new message is added as another annotated
 * method whose arguments cover every index its template uses.
 */
@Localizable
interface IMessageList {

    @RuString("Неизвестный тип: {0}.")
    fun unknown_type(type: LongName): String

    @RuString("Тип \"{0}\" не виден из-за модификатора видимости {1}.")
    fun type_is_invisible_in_scope(type: LongName, visibility: String): String

    @RuString("Тип \"{0}\" находится в пространстве имен \"{1}\", которое не импортировано")
    fun namespace_is_not_imported(type: LongName, namespace: String): String

    /**
     * Placeholder order differs from text order here: the subsystem name (argument 1) is printed
     * before the type (argument 0), so callers still pass the type first.
     */
    @RuString("Подсистема \"{1}\" типа \"{0}\" не указана в качестве используемой")
    fun subsystem_is_not_used(type: LongName, name: String): String

    @RuString("Неподдерживаемый литерал: {0}.")
    fun unsupported_literal(typePrefix: String): String

    @RuString("Недопустимое шестнадцатеричное представление")
    fun invalid_hex_presentation(): String

    @RuString("Недопустимое представление уникального идентификатора")
    fun invalid_uuid_presentation(): String

    @RuString("Недопустимое представление даты: \'\'{0}\'\'")
    fun invalid_localDate_presentation(presentation: String): String

    @RuString("Недопустимое представление времени")
    fun invalid_localTime_presentation(): String

    @RuString("Недопустимое представление даты и времени: \'\'{0}\'\'")
    fun invalid_localDateTime_presentation(presentation: String): String

    @RuString("Недопустимое представление момента: \'\'{0}\'\'")
    fun invalid_instant_presentation(presentation: String): String

    @RuString("Недопустимое представление длительности")
    fun invalid_duration_presentation(): String

    @RuString("Ожидается <ИмяТипа>.<ИмяЗначения>.")
    fun value_name_expected(): String

    /**
     * These two take no arguments and return a fixed bracketed phrase rather than a sentence.
     */
    @RuString("<Неизвестный текст>")
    fun unknown_input(): String

    @RuString("<Конец текста>")
    fun end_of_input(): String

    @RuString("Не удалось интерпретировать текст.")
    fun no_viable_alternative(): String

    @RuString("Внутренняя ошибка.")
    fun internal_error(): String

    @RuString("Неизвестный синтаксический элемент {0}.")
    fun unknown_syntax_item(text: String): String

    @RuString("В литералах запросов не поддерживаются именованные параметры {0}.")
    fun query_literal_doesnt_support_named_parameters(text: String): String

    @RuString("Ожидается имя ссылочного типа.")
    fun ref_type_expected(): String

    @RuString("Ожидается константа типа {0} со значением идентификатора ссылки.")
    fun const_with_ref_id_expected(type: LongName): String

    @RuString("В имени не допускается использовать точки: {0}.")
    fun dots_not_allowed_in_name(name: String): String

    @RuString("В имени не допускается использовать пространство имен: {0}.")
    fun namespace_not_allowed_in_name(name: String): String

    /**
     * namespaces is a single preformatted String, so the caller joins the candidate namespaces
     * before the call.
     */
    @RuString("Неоднозначное имя типа {0}, возможные пространства имен: {1}")
    fun ambiguous_unqualified_type_name(name: LongName, namespaces: String): String

    @RuString("Для внутреннего соединения не поддерживается дополнительное указание типа.")
    fun inner_join_doesnt_support_type(): String

    @RuString("Для типа {0} не поддерживается указание квалификатора.")
    fun qualifier_not_supported_for_type(type: LongName): String

    @RuString("Квалификатор для строк должен иметь одно значение типа Число - длину.")
    fun malformed_string_qualifier(): String

    @RuString("Квалификатор для чисел должен иметь одно или два значение типа Число - длину дробной и целой части.")
    fun malformed_number_qualifier(): String

    @RuString("Квалификатор для байт должен иметь одно типа Число - длину опционально флаг фиксированности длины.")
    fun malformed_bytes_qualifier(): String

    @RuString("В описании полей АвтоНомерЗаписи допускается только одно указание АвтоНомерЗаписи.")
    fun malformed_record_auto_number(): String

    @RuString("Дублирующаяся опция выборки.")
    fun duplicate_select_option(): String

    @RuString("Не допускается указание пространств имён у произвольных источников данных.")
    fun namesapce_not_allowed_for_value_based_source(name: LongName): String

    @RuString("Не поддерживаемый синтаксис {0}.")
    fun forbidden_syntax_in_G5(context: String): String

    @RuString("Недопустимая экранируемая последовательность \"{0}\" в строковом литерале.")
    fun invalid_escape_sequence(sequence: String): String

    /**
     * num is passed as a String, so the caller formats the number. The limit in the text, 65535,
     * is the largest value a 16-bit char can hold.
     */
    @RuString("Номер символа {0} превышает максимальный 65535")
    fun char_num_greater_than_max(num: String): String

    @RuString("Не допускается явное указание префикса пространств имен при создании временных таблиц \"{0}\".")
    fun namespace_prefix_not_allowed_for_temp_tables(name: String): String

    @RuString("Не допускается явное указание префикса пространств имен для структуры строки результата \"{0}\".")
    fun namespace_prefix_not_allowed_for_result_structure(name: String): String

    @RuString("Не задан текст запроса.")
    fun query_text_not_set(): String

}
