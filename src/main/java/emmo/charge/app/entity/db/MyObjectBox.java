/*
 * Assembles the ObjectBox store definition for seven persisted types. getModel writes a binary
 * model of entities, their properties, indexes and links, and builder wraps that model in a
 * BoxStoreBuilder and registers each type's EntityInfo instance. Callers take the returned
 * builder, may configure it further, and build the store from it. The ids and their long companion
 * values written here must agree with the generated EntityInfo classes, as GoldEntity_ repeats
 * entity id 7 and property ids 1 to 11 for GoldEntity.
 */
package emmo.charge.app.entity.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Registration runs in the same order in which getModel builds the entities, one instance per
     * entity name.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BillBooks_.__INSTANCE);
        builder.entity(BillRecord_.__INSTANCE);
        builder.entity(BillRecordWord_.__INSTANCE);
        builder.entity(BudgetRecord_.__INSTANCE);
        builder.entity(ChargeAssets_.__INSTANCE);
        builder.entity(ChargeTypeItem_.__INSTANCE);
        builder.entity(GoldEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity pair repeats exactly the id 7 and value GoldEntity declares below, and the
        // index pair repeats the uuid index of GoldEntity, so each pair records the highest id of
        // its kind in use.
        modelBuilder.lastEntityId(7, 4583635206761958414L);
        modelBuilder.lastIndexId(9, 5946435915372585291L);
        // No entity below adds a relation through the model builder, so the relation pair stays at
        // 0; links to other entities are declared as properties instead.
        modelBuilder.lastRelationId(0, 0L);

        // Each helper opens one entity, adds its properties and closes it with entityDone, so the
        // helpers run one after another and must not interleave; build then turns everything added
        // into the model bytes.
        buildEntityBillBooks(modelBuilder);
        buildEntityBillRecord(modelBuilder);
        buildEntityBillRecordWord(modelBuilder);
        buildEntityBudgetRecord(modelBuilder);
        buildEntityChargeAssets(modelBuilder);
        buildEntityChargeTypeItem(modelBuilder);
        buildEntityGoldEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityBillBooks(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BillBooks");
        // lastPropertyId repeats the highest property id in the entity together with its value,
        // here uuid at 10; the same pairing holds in every helper below.
        entityBuilder.id(1, 5876962851557334999L).lastPropertyId(10, 8671893475115964831L);
        // In every entity only the property named id gets flags(1), which GoldEntity_ mirrors by
        // passing true for its id property.
        entityBuilder.property("id", 6).id(1, 4823076551951193734L).flags(1);
        entityBuilder.property("bgImageName", 9).id(2, 4465773672578435909L);
        entityBuilder.property("colorString", 9).id(3, 3508572614972206235L);
        entityBuilder.property("cover", 9).id(4, 493264394985007789L);
        entityBuilder.property("isDelete", 1).id(5, 1327944530598509743L);
        entityBuilder.property("isOwn", 1).id(6, 6978685345605262089L);
        entityBuilder.property("name", 9).id(7, 8825499829865108036L);
        entityBuilder.property("sortIndex", 5).id(8, 7046703062282279885L);
        entityBuilder.property("updateDate", 6).id(9, 8284426589712388672L);
        entityBuilder.property("uuid", 9).id(10, 8671893475115964831L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBillRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BillRecord");
        // Property ids here follow neither declaration order nor a gapless count, as 10 is absent,
        // so each id belongs to its property name rather than to the line's position.
        entityBuilder.id(2, 3930513439849644252L).lastPropertyId(17, 6698331014277139034L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8789259965159584497L).flags(1);
        entityBuilder.property("amount", 8).id(2, 8750396836818015144L);
        entityBuilder.property("name", 9).id(15, 7208121821677782041L);
        entityBuilder.property("iconName", 9).id(16, 420076870239841350L);
        entityBuilder.property("createDate", 6).id(3, 6421347099962751584L);
        entityBuilder.property("updateDate", 6).id(4, 7199443451831333254L);
        // Besides its property id, date carries index id 6 and its value; index ids are numbered
        // across the whole model, 1 to 9, and none repeats.
        entityBuilder.property("date", 6).id(5, 4439433643970815562L).flags(8).indexId(6, 775535518849763708L);
        entityBuilder.property("isDelete", 1).id(7, 6632652253866979428L);
        entityBuilder.property("medias", 9).id(8, 1355792061942664304L);
        entityBuilder.property("note", 9).id(9, 3946254017946757459L);
        entityBuilder.property("type", 5).id(14, 3040123637807925136L);
        entityBuilder.property("uuid", 9).id(11, 3854357947287124376L).flags(2048).indexId(7, 2131970334275367432L);
        // This form names the target entity and a link name before the type code, declaring bookId
        // as a link to BillBooks; every link of this kind in the model also gets its own index id.
        entityBuilder.property("bookId", "BillBooks", "book", 11).id(6, 5351865250337114997L).flags(1544).indexId(1, 7489087518873827406L);
        entityBuilder.property("typeItemId", "ChargeTypeItem", "typeItem", 11).id(12, 8897544768567548119L).flags(1544).indexId(2, 8671191336054995195L);
        entityBuilder.property("assetId", "ChargeAssets", "asset", 11).id(13, 4402072133737661963L).flags(1544).indexId(3, 6887456926637478950L);
        entityBuilder.property("toAssetId", "ChargeAssets", "toAsset", 11).id(17, 6698331014277139034L).flags(1544).indexId(5, 178712949958264650L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBillRecordWord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BillRecordWord");
        entityBuilder.id(3, 4668733052828730775L).lastPropertyId(4, 3524800040080184404L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2599668193537895921L).flags(1);
        entityBuilder.property("text", 9).id(2, 2715496878482149168L);
        entityBuilder.property("updateDate", 6).id(3, 2066198771881360236L);
        entityBuilder.property("typeItemId", "ChargeTypeItem", "typeItem", 11).id(4, 3524800040080184404L).flags(1544).indexId(8, 6865800265278286673L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBudgetRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BudgetRecord");
        entityBuilder.id(4, 595023456523372593L).lastPropertyId(11, 1247646909507259070L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7815512026860032970L).flags(1);
        entityBuilder.property("amount", 8).id(2, 5844269051751056096L);
        entityBuilder.property("createDate", 6).id(3, 8796803752565780445L);
        entityBuilder.property("updateDate", 6).id(4, 4402637484677981582L);
        entityBuilder.property("isDelete", 1).id(5, 8264734790044196914L);
        // BudgetRecord has no property id 6, another gap in the numbering.
        entityBuilder.property("sortIndex", 5).id(7, 6237417080258478174L);
        entityBuilder.property("subType", 5).id(8, 6797509137857117766L);
        entityBuilder.property("type", 5).id(9, 4518727153753497023L);
        entityBuilder.property("uuid", 9).id(10, 3145802424368660831L);
        entityBuilder.property("typeItemId", "ChargeTypeItem", "typeItem", 11).id(11, 1247646909507259070L).flags(1544).indexId(4, 3945329815101066797L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChargeAssets(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargeAssets");
        entityBuilder.id(5, 7031044802782962771L).lastPropertyId(13, 6108798795344008299L);
        entityBuilder.property("id", 6).id(1, 734009654688692901L).flags(1);
        entityBuilder.property("amount", 8).id(2, 8613806721305856719L);
        entityBuilder.property("createDate", 6).id(3, 3843929528660113284L);
        entityBuilder.property("updateDate", 6).id(4, 7319507643388612050L);
        entityBuilder.property("iconName", 9).id(5, 7561757066071997656L);
        entityBuilder.property("isDelete", 1).id(6, 7965361571204917248L);
        entityBuilder.property("isEnterTotal", 1).id(7, 3440683466254991374L);
        entityBuilder.property("name", 9).id(8, 4342298374552986023L);
        entityBuilder.property("note", 9).id(9, 5015162313088749919L);
        entityBuilder.property("sortIndex", 5).id(10, 5350703829596825698L);
        entityBuilder.property("type", 5).id(11, 148608828718445974L);
        entityBuilder.property("subType", 5).id(12, 3258565571106216416L);
        entityBuilder.property("uuid", 9).id(13, 6108798795344008299L);
        entityBuilder.entityDone();
    }

    private static void buildEntityChargeTypeItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChargeTypeItem");
        entityBuilder.id(6, 9213103293427592241L).lastPropertyId(9, 8850288306225736617L);
        entityBuilder.property("id", 6).id(1, 4891896405208772763L).flags(1);
        entityBuilder.property("imageName", 9).id(2, 1884343188102151075L);
        entityBuilder.property("index", 5).id(3, 2452694928203176493L);
        entityBuilder.property("state", 5).id(4, 5910604498903201622L);
        entityBuilder.property("title", 9).id(5, 708608668334356139L);
        entityBuilder.property("type", 5).id(6, 3775494431070311968L);
        entityBuilder.property("uuid", 9).id(7, 2009292951429611586L);
        entityBuilder.property("isDelete", 1).id(8, 4098398278205044020L);
        entityBuilder.property("updateDate", 6).id(9, 8850288306225736617L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGoldEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GoldEntity");
        entityBuilder.id(7, 4583635206761958414L).lastPropertyId(11, 3885173189059902781L);
        entityBuilder.property("id", 6).id(1, 2057251272701144721L).flags(1);
        // GoldEntity's uuid gets index id 9, the same pair lastIndexId records as the highest
        // index in use.
        entityBuilder.property("uuid", 9).id(2, 256175259056786L).flags(2048).indexId(9, 5946435915372585291L);
        entityBuilder.property("weight", 8).id(3, 523853982482102989L);
        entityBuilder.property("price", 8).id(4, 584341147827848118L);
        entityBuilder.property("channel", 9).id(5, 5818012776723325365L);
        entityBuilder.property("createDate", 6).id(6, 983122301401313606L);
        entityBuilder.property("updateDate", 6).id(7, 5660540213801591932L);
        entityBuilder.property("buyDate", 6).id(8, 5200318805481105962L);
        entityBuilder.property("icon", 9).id(9, 6799898539580682475L);
        entityBuilder.property("remark", 9).id(10, 7583835524700102654L);
        // isDelete holds property id 11, the last one, which GoldEntity_ places at slot 10 of its
        // property list.
        entityBuilder.property("isDelete", 1).id(11, 3885173189059902781L);
        entityBuilder.entityDone();
    }
}
