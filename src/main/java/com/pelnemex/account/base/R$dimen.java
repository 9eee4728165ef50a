/*
 * Holds resource IDs for dimension resources: a default account_dp_ set, a parallel
 * account_land_dp_ set, account_sp_ and account_land_sp_ sets, and two common_margin entries. The
 * fields carry only IDs, and the measured size is read at run time through Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, which apply the display density. Fields are
 * ordered by name as text, not by numeric suffix. Within this class the IDs climb in that same
 * order, from 0x7f070051 at the top to 0x7f07039c at the bottom, so neighbours in the listing are
 * also neighbours in value.
 */
package com.pelnemex.account.base;

/**
 * Final with a private constructor, so it is never instantiated or extended; every field is a
 * static int read through the class name. Passing an ID that the resource table does not contain
 * makes the Resources lookups throw Resources.NotFoundException.
 */
public final class R$dimen {
  /**
   * Sorts ahead of the dp entries because 'c' precedes 'd', which is why it has the lowest ID
   * here, 0x7f070051, just below account_dp_0 at 0x7f070052. Its land partner sits at 0x7f0701d9,
   * directly after the last default entry.
   */
  public static int account_common_margin = 0x7f070051;

  /**
   * Fields like this are static but not final, so javac does not treat them as compile-time
   * constants. They are not inlined into callers and cannot serve as case labels in a switch, so
   * compare them with if/else. The numeric suffix is only part of the name: nothing in this class
   * ties it to the measured size, which lives in the resource table.
   */
  public static int account_dp_0 = 0x7f070052;

  /**
   * Names with an underscore after the leading digits, such as 0_1 and 0_5, come right after 0,
   * because 0 is a prefix of them and the shorter string sorts first.
   */
  public static int account_dp_0_1 = 0x7f070053;

  /**
   * For small sizes the lookup method matters. getDimensionPixelSize turns any nonzero result
   * under one pixel into 1, getDimensionPixelOffset truncates it toward 0, and getDimension
   * returns the unrounded float. For example, a 0.4 px result gives 1, 0 and 0.4 respectively.
   */
  public static int account_dp_0_5 = 0x7f070054;

  public static int account_dp_1 = 0x7f070055;

  /**
   * Ordering is by character, so after 1 come 10, then 100 to 109 with 104_5 among them, and only
   * then 11. account_dp_10 is 0x7f070056 and account_dp_100 is 0x7f070057, one apart, while
   * account_dp_11 waits until 0x7f070062.
   */
  public static int account_dp_10 = 0x7f070056;

  public static int account_dp_100 = 0x7f070057;

  public static int account_dp_101 = 0x7f070058;

  public static int account_dp_102 = 0x7f070059;

  public static int account_dp_103 = 0x7f07005a;

  public static int account_dp_104 = 0x7f07005b;

  /**
   * 104_5, 134_5 and 191_25 are the only names above 100 with an underscore. Each one directly
   * follows the plain name it begins with; for instance 104 is 0x7f07005b and 104_5 is 0x7f07005c.
   */
  public static int account_dp_104_5 = 0x7f07005c;

  public static int account_dp_105 = 0x7f07005d;

  public static int account_dp_106 = 0x7f07005e;

  public static int account_dp_107 = 0x7f07005f;

  public static int account_dp_108 = 0x7f070060;

  public static int account_dp_109 = 0x7f070061;

  public static int account_dp_11 = 0x7f070062;

  public static int account_dp_110 = 0x7f070063;

  public static int account_dp_111 = 0x7f070064;

  public static int account_dp_112 = 0x7f070065;

  public static int account_dp_113 = 0x7f070066;

  public static int account_dp_114 = 0x7f070067;

  public static int account_dp_115 = 0x7f070068;

  public static int account_dp_116 = 0x7f070069;

  public static int account_dp_117 = 0x7f07006a;

  public static int account_dp_118 = 0x7f07006b;

  public static int account_dp_119 = 0x7f07006c;

  public static int account_dp_12 = 0x7f07006d;

  public static int account_dp_120 = 0x7f07006e;

  public static int account_dp_121 = 0x7f07006f;

  public static int account_dp_122 = 0x7f070070;

  public static int account_dp_123 = 0x7f070071;

  public static int account_dp_124 = 0x7f070072;

  public static int account_dp_125 = 0x7f070073;

  public static int account_dp_126 = 0x7f070074;

  public static int account_dp_127 = 0x7f070075;

  public static int account_dp_128 = 0x7f070076;

  public static int account_dp_129 = 0x7f070077;

  public static int account_dp_13 = 0x7f070078;

  public static int account_dp_130 = 0x7f070079;

  public static int account_dp_131 = 0x7f07007a;

  public static int account_dp_132 = 0x7f07007b;

  public static int account_dp_133 = 0x7f07007c;

  public static int account_dp_134 = 0x7f07007d;

  public static int account_dp_134_5 = 0x7f07007e;

  public static int account_dp_135 = 0x7f07007f;

  public static int account_dp_136 = 0x7f070080;

  public static int account_dp_137 = 0x7f070081;

  public static int account_dp_138 = 0x7f070082;

  public static int account_dp_139 = 0x7f070083;

  public static int account_dp_14 = 0x7f070084;

  public static int account_dp_140 = 0x7f070085;

  public static int account_dp_141 = 0x7f070086;

  public static int account_dp_142 = 0x7f070087;

  public static int account_dp_143 = 0x7f070088;

  public static int account_dp_144 = 0x7f070089;

  public static int account_dp_145 = 0x7f07008a;

  public static int account_dp_146 = 0x7f07008b;

  public static int account_dp_147 = 0x7f07008c;

  public static int account_dp_148 = 0x7f07008d;

  public static int account_dp_149 = 0x7f07008e;

  public static int account_dp_15 = 0x7f07008f;

  public static int account_dp_150 = 0x7f070090;

  public static int account_dp_151 = 0x7f070091;

  public static int account_dp_152 = 0x7f070092;

  public static int account_dp_153 = 0x7f070093;

  public static int account_dp_154 = 0x7f070094;

  public static int account_dp_155 = 0x7f070095;

  public static int account_dp_156 = 0x7f070096;

  public static int account_dp_157 = 0x7f070097;

  public static int account_dp_158 = 0x7f070098;

  public static int account_dp_159 = 0x7f070099;

  public static int account_dp_16 = 0x7f07009a;

  public static int account_dp_160 = 0x7f07009b;

  public static int account_dp_161 = 0x7f07009c;

  public static int account_dp_162 = 0x7f07009d;

  public static int account_dp_163 = 0x7f07009e;

  public static int account_dp_164 = 0x7f07009f;

  public static int account_dp_165 = 0x7f0700a0;

  public static int account_dp_166 = 0x7f0700a1;

  public static int account_dp_167 = 0x7f0700a2;

  public static int account_dp_168 = 0x7f0700a3;

  public static int account_dp_169 = 0x7f0700a4;

  public static int account_dp_17 = 0x7f0700a5;

  public static int account_dp_170 = 0x7f0700a6;

  public static int account_dp_171 = 0x7f0700a7;

  public static int account_dp_172 = 0x7f0700a8;

  public static int account_dp_173 = 0x7f0700a9;

  public static int account_dp_174 = 0x7f0700aa;

  public static int account_dp_175 = 0x7f0700ab;

  public static int account_dp_176 = 0x7f0700ac;

  public static int account_dp_177 = 0x7f0700ad;

  public static int account_dp_178 = 0x7f0700ae;

  public static int account_dp_179 = 0x7f0700af;

  public static int account_dp_18 = 0x7f0700b0;

  public static int account_dp_180 = 0x7f0700b1;

  public static int account_dp_181 = 0x7f0700b2;

  public static int account_dp_182 = 0x7f0700b3;

  public static int account_dp_183 = 0x7f0700b4;

  public static int account_dp_184 = 0x7f0700b5;

  public static int account_dp_185 = 0x7f0700b6;

  public static int account_dp_186 = 0x7f0700b7;

  public static int account_dp_187 = 0x7f0700b8;

  public static int account_dp_188 = 0x7f0700b9;

  public static int account_dp_189 = 0x7f0700ba;

  public static int account_dp_19 = 0x7f0700bb;

  public static int account_dp_190 = 0x7f0700bc;

  public static int account_dp_191 = 0x7f0700bd;

  public static int account_dp_191_25 = 0x7f0700be;

  public static int account_dp_192 = 0x7f0700bf;

  public static int account_dp_193 = 0x7f0700c0;

  public static int account_dp_194 = 0x7f0700c1;

  public static int account_dp_195 = 0x7f0700c2;

  public static int account_dp_196 = 0x7f0700c3;

  public static int account_dp_197 = 0x7f0700c4;

  public static int account_dp_198 = 0x7f0700c5;

  public static int account_dp_199 = 0x7f0700c6;

  /**
   * 1_5 lands after 199 rather than beside 1 because '_' (0x5F) sorts above every digit (0x30 to
   * 0x39). The same rule puts 2_5 after 299, 3_5 after 39, 4_5 after 49 and 7_5 after 79.
   */
  public static int account_dp_1_5 = 0x7f0700c7;

  public static int account_dp_2 = 0x7f0700c8;

  public static int account_dp_20 = 0x7f0700c9;

  public static int account_dp_200 = 0x7f0700ca;

  public static int account_dp_201 = 0x7f0700cb;

  public static int account_dp_202 = 0x7f0700cc;

  public static int account_dp_203 = 0x7f0700cd;

  public static int account_dp_204 = 0x7f0700ce;

  public static int account_dp_205 = 0x7f0700cf;

  public static int account_dp_206 = 0x7f0700d0;

  public static int account_dp_207 = 0x7f0700d1;

  public static int account_dp_208 = 0x7f0700d2;

  public static int account_dp_209 = 0x7f0700d3;

  public static int account_dp_21 = 0x7f0700d4;

  public static int account_dp_210 = 0x7f0700d5;

  public static int account_dp_211 = 0x7f0700d6;

  public static int account_dp_212 = 0x7f0700d7;

  public static int account_dp_213 = 0x7f0700d8;

  public static int account_dp_214 = 0x7f0700d9;

  public static int account_dp_215 = 0x7f0700da;

  public static int account_dp_216 = 0x7f0700db;

  public static int account_dp_217 = 0x7f0700dc;

  public static int account_dp_218 = 0x7f0700dd;

  public static int account_dp_219 = 0x7f0700de;

  public static int account_dp_22 = 0x7f0700df;

  public static int account_dp_220 = 0x7f0700e0;

  public static int account_dp_221 = 0x7f0700e1;

  public static int account_dp_222 = 0x7f0700e2;

  public static int account_dp_223 = 0x7f0700e3;

  public static int account_dp_224 = 0x7f0700e4;

  public static int account_dp_225 = 0x7f0700e5;

  public static int account_dp_226 = 0x7f0700e6;

  public static int account_dp_227 = 0x7f0700e7;

  public static int account_dp_228 = 0x7f0700e8;

  public static int account_dp_229 = 0x7f0700e9;

  public static int account_dp_23 = 0x7f0700ea;

  public static int account_dp_230 = 0x7f0700eb;

  public static int account_dp_231 = 0x7f0700ec;

  public static int account_dp_232 = 0x7f0700ed;

  public static int account_dp_233 = 0x7f0700ee;

  public static int account_dp_234 = 0x7f0700ef;

  public static int account_dp_235 = 0x7f0700f0;

  public static int account_dp_236 = 0x7f0700f1;

  public static int account_dp_237 = 0x7f0700f2;

  public static int account_dp_238 = 0x7f0700f3;

  public static int account_dp_239 = 0x7f0700f4;

  public static int account_dp_24 = 0x7f0700f5;

  public static int account_dp_240 = 0x7f0700f6;

  public static int account_dp_241 = 0x7f0700f7;

  public static int account_dp_242 = 0x7f0700f8;

  public static int account_dp_243 = 0x7f0700f9;

  public static int account_dp_244 = 0x7f0700fa;

  public static int account_dp_245 = 0x7f0700fb;

  public static int account_dp_246 = 0x7f0700fc;

  public static int account_dp_247 = 0x7f0700fd;

  public static int account_dp_248 = 0x7f0700fe;

  public static int account_dp_249 = 0x7f0700ff;

  public static int account_dp_25 = 0x7f070100;

  public static int account_dp_250 = 0x7f070101;

  public static int account_dp_251 = 0x7f070102;

  public static int account_dp_252 = 0x7f070103;

  public static int account_dp_253 = 0x7f070104;

  public static int account_dp_254 = 0x7f070105;

  public static int account_dp_255 = 0x7f070106;

  public static int account_dp_256 = 0x7f070107;

  public static int account_dp_257 = 0x7f070108;

  public static int account_dp_258 = 0x7f070109;

  public static int account_dp_259 = 0x7f07010a;

  public static int account_dp_26 = 0x7f07010b;

  public static int account_dp_260 = 0x7f07010c;

  public static int account_dp_261 = 0x7f07010d;

  public static int account_dp_262 = 0x7f07010e;

  public static int account_dp_263 = 0x7f07010f;

  public static int account_dp_264 = 0x7f070110;

  public static int account_dp_265 = 0x7f070111;

  public static int account_dp_266 = 0x7f070112;

  public static int account_dp_267 = 0x7f070113;

  public static int account_dp_268 = 0x7f070114;

  public static int account_dp_269 = 0x7f070115;

  public static int account_dp_27 = 0x7f070116;

  public static int account_dp_270 = 0x7f070117;

  public static int account_dp_271 = 0x7f070118;

  public static int account_dp_272 = 0x7f070119;

  public static int account_dp_273 = 0x7f07011a;

  public static int account_dp_274 = 0x7f07011b;

  public static int account_dp_275 = 0x7f07011c;

  public static int account_dp_276 = 0x7f07011d;

  public static int account_dp_277 = 0x7f07011e;

  public static int account_dp_278 = 0x7f07011f;

  public static int account_dp_279 = 0x7f070120;

  public static int account_dp_28 = 0x7f070121;

  public static int account_dp_280 = 0x7f070122;

  public static int account_dp_281 = 0x7f070123;

  public static int account_dp_282 = 0x7f070124;

  public static int account_dp_283 = 0x7f070125;

  public static int account_dp_284 = 0x7f070126;

  public static int account_dp_285 = 0x7f070127;

  public static int account_dp_286 = 0x7f070128;

  public static int account_dp_287 = 0x7f070129;

  public static int account_dp_288 = 0x7f07012a;

  public static int account_dp_289 = 0x7f07012b;

  public static int account_dp_29 = 0x7f07012c;

  public static int account_dp_290 = 0x7f07012d;

  public static int account_dp_291 = 0x7f07012e;

  public static int account_dp_292 = 0x7f07012f;

  public static int account_dp_293 = 0x7f070130;

  public static int account_dp_294 = 0x7f070131;

  public static int account_dp_295 = 0x7f070132;

  public static int account_dp_296 = 0x7f070133;

  public static int account_dp_297 = 0x7f070134;

  public static int account_dp_298 = 0x7f070135;

  public static int account_dp_299 = 0x7f070136;

  public static int account_dp_2_5 = 0x7f070137;

  public static int account_dp_3 = 0x7f070138;

  public static int account_dp_30 = 0x7f070139;

  public static int account_dp_300 = 0x7f07013a;

  public static int account_dp_301 = 0x7f07013b;

  public static int account_dp_302 = 0x7f07013c;

  public static int account_dp_303 = 0x7f07013d;

  public static int account_dp_304 = 0x7f07013e;

  public static int account_dp_305 = 0x7f07013f;

  public static int account_dp_306 = 0x7f070140;

  public static int account_dp_307 = 0x7f070141;

  public static int account_dp_308 = 0x7f070142;

  public static int account_dp_309 = 0x7f070143;

  public static int account_dp_31 = 0x7f070144;

  public static int account_dp_310 = 0x7f070145;

  public static int account_dp_311 = 0x7f070146;

  public static int account_dp_312 = 0x7f070147;

  public static int account_dp_313 = 0x7f070148;

  public static int account_dp_314 = 0x7f070149;

  public static int account_dp_315 = 0x7f07014a;

  public static int account_dp_316 = 0x7f07014b;

  public static int account_dp_317 = 0x7f07014c;

  public static int account_dp_318 = 0x7f07014d;

  public static int account_dp_319 = 0x7f07014e;

  public static int account_dp_32 = 0x7f07014f;

  public static int account_dp_320 = 0x7f070150;

  public static int account_dp_321 = 0x7f070151;

  public static int account_dp_322 = 0x7f070152;

  public static int account_dp_323 = 0x7f070153;

  public static int account_dp_324 = 0x7f070154;

  public static int account_dp_325 = 0x7f070155;

  public static int account_dp_326 = 0x7f070156;

  public static int account_dp_327 = 0x7f070157;

  public static int account_dp_328 = 0x7f070158;

  public static int account_dp_329 = 0x7f070159;

  public static int account_dp_33 = 0x7f07015a;

  public static int account_dp_330 = 0x7f07015b;

  public static int account_dp_331 = 0x7f07015c;

  public static int account_dp_332 = 0x7f07015d;

  public static int account_dp_333 = 0x7f07015e;

  public static int account_dp_334 = 0x7f07015f;

  public static int account_dp_335 = 0x7f070160;

  public static int account_dp_336 = 0x7f070161;

  public static int account_dp_337 = 0x7f070162;

  public static int account_dp_338 = 0x7f070163;

  public static int account_dp_339 = 0x7f070164;

  public static int account_dp_34 = 0x7f070165;

  public static int account_dp_340 = 0x7f070166;

  public static int account_dp_341 = 0x7f070167;

  public static int account_dp_342 = 0x7f070168;

  public static int account_dp_343 = 0x7f070169;

  public static int account_dp_344 = 0x7f07016a;

  public static int account_dp_345 = 0x7f07016b;

  public static int account_dp_346 = 0x7f07016c;

  public static int account_dp_347 = 0x7f07016d;

  public static int account_dp_348 = 0x7f07016e;

  public static int account_dp_349 = 0x7f07016f;

  public static int account_dp_35 = 0x7f070170;

  public static int account_dp_350 = 0x7f070171;

  public static int account_dp_351 = 0x7f070172;

  public static int account_dp_352 = 0x7f070173;

  public static int account_dp_353 = 0x7f070174;

  public static int account_dp_354 = 0x7f070175;

  public static int account_dp_355 = 0x7f070176;

  public static int account_dp_356 = 0x7f070177;

  public static int account_dp_357 = 0x7f070178;

  public static int account_dp_358 = 0x7f070179;

  public static int account_dp_359 = 0x7f07017a;

  public static int account_dp_36 = 0x7f07017b;

  /**
   * Above 360 the names thin out: 365, 370, 375, 400, 410, 422, 472, 500, 600, 640 and 720 are the
   * only larger suffixes. Text order scatters them among the two-digit names, so 365 follows 360,
   * 370 and 375 follow 37, and 400 follows 40.
   */
  public static int account_dp_360 = 0x7f07017c;

  public static int account_dp_365 = 0x7f07017d;

  public static int account_dp_37 = 0x7f07017e;

  public static int account_dp_370 = 0x7f07017f;

  public static int account_dp_375 = 0x7f070180;

  public static int account_dp_38 = 0x7f070181;

  public static int account_dp_39 = 0x7f070182;

  public static int account_dp_3_5 = 0x7f070183;

  public static int account_dp_4 = 0x7f070184;

  public static int account_dp_40 = 0x7f070185;

  public static int account_dp_400 = 0x7f070186;

  public static int account_dp_41 = 0x7f070187;

  public static int account_dp_410 = 0x7f070188;

  public static int account_dp_42 = 0x7f070189;

  public static int account_dp_422 = 0x7f07018a;

  public static int account_dp_43 = 0x7f07018b;

  public static int account_dp_44 = 0x7f07018c;

  public static int account_dp_45 = 0x7f07018d;

  public static int account_dp_46 = 0x7f07018e;

  public static int account_dp_47 = 0x7f07018f;

  public static int account_dp_472 = 0x7f070190;

  public static int account_dp_48 = 0x7f070191;

  public static int account_dp_49 = 0x7f070192;

  public static int account_dp_4_5 = 0x7f070193;

  public static int account_dp_5 = 0x7f070194;

  public static int account_dp_50 = 0x7f070195;

  public static int account_dp_500 = 0x7f070196;

  public static int account_dp_51 = 0x7f070197;

  public static int account_dp_52 = 0x7f070198;

  public static int account_dp_53 = 0x7f070199;

  public static int account_dp_54 = 0x7f07019a;

  public static int account_dp_55 = 0x7f07019b;

  public static int account_dp_56 = 0x7f07019c;

  public static int account_dp_57 = 0x7f07019d;

  public static int account_dp_58 = 0x7f07019e;

  public static int account_dp_59 = 0x7f07019f;

  public static int account_dp_6 = 0x7f0701a0;

  public static int account_dp_60 = 0x7f0701a1;

  public static int account_dp_600 = 0x7f0701a2;

  public static int account_dp_61 = 0x7f0701a3;

  public static int account_dp_62 = 0x7f0701a4;

  public static int account_dp_63 = 0x7f0701a5;

  public static int account_dp_64 = 0x7f0701a6;

  public static int account_dp_640 = 0x7f0701a7;

  public static int account_dp_65 = 0x7f0701a8;

  public static int account_dp_66 = 0x7f0701a9;

  public static int account_dp_67 = 0x7f0701aa;

  public static int account_dp_68 = 0x7f0701ab;

  public static int account_dp_69 = 0x7f0701ac;

  public static int account_dp_7 = 0x7f0701ad;

  public static int account_dp_70 = 0x7f0701ae;

  public static int account_dp_71 = 0x7f0701af;

  public static int account_dp_72 = 0x7f0701b0;

  public static int account_dp_720 = 0x7f0701b1;

  public static int account_dp_73 = 0x7f0701b2;

  public static int account_dp_74 = 0x7f0701b3;

  public static int account_dp_75 = 0x7f0701b4;

  public static int account_dp_76 = 0x7f0701b5;

  public static int account_dp_77 = 0x7f0701b6;

  public static int account_dp_78 = 0x7f0701b7;

  public static int account_dp_79 = 0x7f0701b8;

  public static int account_dp_7_5 = 0x7f0701b9;

  public static int account_dp_8 = 0x7f0701ba;

  public static int account_dp_80 = 0x7f0701bb;

  public static int account_dp_81 = 0x7f0701bc;

  public static int account_dp_82 = 0x7f0701bd;

  public static int account_dp_83 = 0x7f0701be;

  public static int account_dp_84 = 0x7f0701bf;

  public static int account_dp_85 = 0x7f0701c0;

  public static int account_dp_86 = 0x7f0701c1;

  public static int account_dp_87 = 0x7f0701c2;

  public static int account_dp_88 = 0x7f0701c3;

  public static int account_dp_89 = 0x7f0701c4;

  public static int account_dp_9 = 0x7f0701c5;

  public static int account_dp_90 = 0x7f0701c6;

  public static int account_dp_91 = 0x7f0701c7;

  public static int account_dp_92 = 0x7f0701c8;

  public static int account_dp_93 = 0x7f0701c9;

  public static int account_dp_94 = 0x7f0701ca;

  public static int account_dp_95 = 0x7f0701cb;

  public static int account_dp_96 = 0x7f0701cc;

  public static int account_dp_97 = 0x7f0701cd;

  public static int account_dp_98 = 0x7f0701ce;

  public static int account_dp_99 = 0x7f0701cf;

  /**
   * The m_ names sort after all the numeric ones because 'm' is above the digits. Among themselves
   * they again follow text order, m_1, m_10, m_12, m_2, m_20, m_30, m_5, m_60, m_8, taking IDs
   * 0x7f0701d0 to 0x7f0701d8.
   */
  public static int account_dp_m_1 = 0x7f0701d0;

  public static int account_dp_m_10 = 0x7f0701d1;

  public static int account_dp_m_12 = 0x7f0701d2;

  public static int account_dp_m_2 = 0x7f0701d3;

  public static int account_dp_m_20 = 0x7f0701d4;

  public static int account_dp_m_30 = 0x7f0701d5;

  public static int account_dp_m_5 = 0x7f0701d6;

  public static int account_dp_m_60 = 0x7f0701d7;

  public static int account_dp_m_8 = 0x7f0701d8;

  /**
   * Starts the land dp group, which repeats the default group's names with land_ inserted, in the
   * same order and with the same 392 entries. As a result, a land ID is its default partner plus
   * 0x188 (392): account_dp_0 is 0x7f070052 and account_land_dp_0 is 0x7f0701da. IDs are assigned
   * when resources are packaged, so the offset holds only for these values; look fields up by name
   * instead of adding it.
   */
  public static int account_land_common_margin = 0x7f0701d9;

  /**
   * Nothing in this class links a field to its land partner. Code that chooses between account_dp_
   * and account_land_dp_ names has to pick the field itself.
   */
  public static int account_land_dp_0 = 0x7f0701da;

  public static int account_land_dp_0_1 = 0x7f0701db;

  public static int account_land_dp_0_5 = 0x7f0701dc;

  public static int account_land_dp_1 = 0x7f0701dd;

  public static int account_land_dp_10 = 0x7f0701de;

  public static int account_land_dp_100 = 0x7f0701df;

  public static int account_land_dp_101 = 0x7f0701e0;

  public static int account_land_dp_102 = 0x7f0701e1;

  public static int account_land_dp_103 = 0x7f0701e2;

  public static int account_land_dp_104 = 0x7f0701e3;

  public static int account_land_dp_104_5 = 0x7f0701e4;

  public static int account_land_dp_105 = 0x7f0701e5;

  public static int account_land_dp_106 = 0x7f0701e6;

  public static int account_land_dp_107 = 0x7f0701e7;

  public static int account_land_dp_108 = 0x7f0701e8;

  public static int account_land_dp_109 = 0x7f0701e9;

  public static int account_land_dp_11 = 0x7f0701ea;

  public static int account_land_dp_110 = 0x7f0701eb;

  public static int account_land_dp_111 = 0x7f0701ec;

  public static int account_land_dp_112 = 0x7f0701ed;

  public static int account_land_dp_113 = 0x7f0701ee;

  public static int account_land_dp_114 = 0x7f0701ef;

  public static int account_land_dp_115 = 0x7f0701f0;

  public static int account_land_dp_116 = 0x7f0701f1;

  public static int account_land_dp_117 = 0x7f0701f2;

  public static int account_land_dp_118 = 0x7f0701f3;

  public static int account_land_dp_119 = 0x7f0701f4;

  public static int account_land_dp_12 = 0x7f0701f5;

  public static int account_land_dp_120 = 0x7f0701f6;

  public static int account_land_dp_121 = 0x7f0701f7;

  public static int account_land_dp_122 = 0x7f0701f8;

  public static int account_land_dp_123 = 0x7f0701f9;

  public static int account_land_dp_124 = 0x7f0701fa;

  public static int account_land_dp_125 = 0x7f0701fb;

  public static int account_land_dp_126 = 0x7f0701fc;

  public static int account_land_dp_127 = 0x7f0701fd;

  public static int account_land_dp_128 = 0x7f0701fe;

  public static int account_land_dp_129 = 0x7f0701ff;

  public static int account_land_dp_13 = 0x7f070200;

  public static int account_land_dp_130 = 0x7f070201;

  public static int account_land_dp_131 = 0x7f070202;

  public static int account_land_dp_132 = 0x7f070203;

  public static int account_land_dp_133 = 0x7f070204;

  public static int account_land_dp_134 = 0x7f070205;

  public static int account_land_dp_134_5 = 0x7f070206;

  public static int account_land_dp_135 = 0x7f070207;

  public static int account_land_dp_136 = 0x7f070208;

  public static int account_land_dp_137 = 0x7f070209;

  public static int account_land_dp_138 = 0x7f07020a;

  public static int account_land_dp_139 = 0x7f07020b;

  public static int account_land_dp_14 = 0x7f07020c;

  public static int account_land_dp_140 = 0x7f07020d;

  public static int account_land_dp_141 = 0x7f07020e;

  public static int account_land_dp_142 = 0x7f07020f;

  public static int account_land_dp_143 = 0x7f070210;

  public static int account_land_dp_144 = 0x7f070211;

  public static int account_land_dp_145 = 0x7f070212;

  public static int account_land_dp_146 = 0x7f070213;

  public static int account_land_dp_147 = 0x7f070214;

  public static int account_land_dp_148 = 0x7f070215;

  public static int account_land_dp_149 = 0x7f070216;

  public static int account_land_dp_15 = 0x7f070217;

  public static int account_land_dp_150 = 0x7f070218;

  public static int account_land_dp_151 = 0x7f070219;

  public static int account_land_dp_152 = 0x7f07021a;

  public static int account_land_dp_153 = 0x7f07021b;

  public static int account_land_dp_154 = 0x7f07021c;

  public static int account_land_dp_155 = 0x7f07021d;

  public static int account_land_dp_156 = 0x7f07021e;

  public static int account_land_dp_157 = 0x7f07021f;

  public static int account_land_dp_158 = 0x7f070220;

  public static int account_land_dp_159 = 0x7f070221;

  public static int account_land_dp_16 = 0x7f070222;

  public static int account_land_dp_160 = 0x7f070223;

  public static int account_land_dp_161 = 0x7f070224;

  public static int account_land_dp_162 = 0x7f070225;

  public static int account_land_dp_163 = 0x7f070226;

  public static int account_land_dp_164 = 0x7f070227;

  public static int account_land_dp_165 = 0x7f070228;

  public static int account_land_dp_166 = 0x7f070229;

  public static int account_land_dp_167 = 0x7f07022a;

  public static int account_land_dp_168 = 0x7f07022b;

  public static int account_land_dp_169 = 0x7f07022c;

  public static int account_land_dp_17 = 0x7f07022d;

  public static int account_land_dp_170 = 0x7f07022e;

  public static int account_land_dp_171 = 0x7f07022f;

  public static int account_land_dp_172 = 0x7f070230;

  public static int account_land_dp_173 = 0x7f070231;

  public static int account_land_dp_174 = 0x7f070232;

  public static int account_land_dp_175 = 0x7f070233;

  public static int account_land_dp_176 = 0x7f070234;

  public static int account_land_dp_177 = 0x7f070235;

  public static int account_land_dp_178 = 0x7f070236;

  public static int account_land_dp_179 = 0x7f070237;

  public static int account_land_dp_18 = 0x7f070238;

  public static int account_land_dp_180 = 0x7f070239;

  public static int account_land_dp_181 = 0x7f07023a;

  public static int account_land_dp_182 = 0x7f07023b;

  public static int account_land_dp_183 = 0x7f07023c;

  public static int account_land_dp_184 = 0x7f07023d;

  public static int account_land_dp_185 = 0x7f07023e;

  public static int account_land_dp_186 = 0x7f07023f;

  public static int account_land_dp_187 = 0x7f070240;

  public static int account_land_dp_188 = 0x7f070241;

  public static int account_land_dp_189 = 0x7f070242;

  public static int account_land_dp_19 = 0x7f070243;

  public static int account_land_dp_190 = 0x7f070244;

  public static int account_land_dp_191 = 0x7f070245;

  /**
   * Partner of account_dp_191_25 at 0x7f0700be: 0x7f0700be plus 0x188 gives 0x7f070246, the value
   * here, which confirms the shift carries through the underscore names too.
   */
  public static int account_land_dp_191_25 = 0x7f070246;

  public static int account_land_dp_192 = 0x7f070247;

  public static int account_land_dp_193 = 0x7f070248;

  public static int account_land_dp_194 = 0x7f070249;

  public static int account_land_dp_195 = 0x7f07024a;

  public static int account_land_dp_196 = 0x7f07024b;

  public static int account_land_dp_197 = 0x7f07024c;

  public static int account_land_dp_198 = 0x7f07024d;

  public static int account_land_dp_199 = 0x7f07024e;

  public static int account_land_dp_1_5 = 0x7f07024f;

  public static int account_land_dp_2 = 0x7f070250;

  public static int account_land_dp_20 = 0x7f070251;

  public static int account_land_dp_200 = 0x7f070252;

  public static int account_land_dp_201 = 0x7f070253;

  public static int account_land_dp_202 = 0x7f070254;

  public static int account_land_dp_203 = 0x7f070255;

  public static int account_land_dp_204 = 0x7f070256;

  public static int account_land_dp_205 = 0x7f070257;

  public static int account_land_dp_206 = 0x7f070258;

  public static int account_land_dp_207 = 0x7f070259;

  public static int account_land_dp_208 = 0x7f07025a;

  public static int account_land_dp_209 = 0x7f07025b;

  public static int account_land_dp_21 = 0x7f07025c;

  public static int account_land_dp_210 = 0x7f07025d;

  public static int account_land_dp_211 = 0x7f07025e;

  public static int account_land_dp_212 = 0x7f07025f;

  public static int account_land_dp_213 = 0x7f070260;

  public static int account_land_dp_214 = 0x7f070261;

  public static int account_land_dp_215 = 0x7f070262;

  public static int account_land_dp_216 = 0x7f070263;

  public static int account_land_dp_217 = 0x7f070264;

  public static int account_land_dp_218 = 0x7f070265;

  public static int account_land_dp_219 = 0x7f070266;

  public static int account_land_dp_22 = 0x7f070267;

  public static int account_land_dp_220 = 0x7f070268;

  public static int account_land_dp_221 = 0x7f070269;

  public static int account_land_dp_222 = 0x7f07026a;

  public static int account_land_dp_223 = 0x7f07026b;

  public static int account_land_dp_224 = 0x7f07026c;

  public static int account_land_dp_225 = 0x7f07026d;

  public static int account_land_dp_226 = 0x7f07026e;

  public static int account_land_dp_227 = 0x7f07026f;

  public static int account_land_dp_228 = 0x7f070270;

  public static int account_land_dp_229 = 0x7f070271;

  public static int account_land_dp_23 = 0x7f070272;

  public static int account_land_dp_230 = 0x7f070273;

  public static int account_land_dp_231 = 0x7f070274;

  public static int account_land_dp_232 = 0x7f070275;

  public static int account_land_dp_233 = 0x7f070276;

  public static int account_land_dp_234 = 0x7f070277;

  public static int account_land_dp_235 = 0x7f070278;

  public static int account_land_dp_236 = 0x7f070279;

  public static int account_land_dp_237 = 0x7f07027a;

  public static int account_land_dp_238 = 0x7f07027b;

  public static int account_land_dp_239 = 0x7f07027c;

  public static int account_land_dp_24 = 0x7f07027d;

  public static int account_land_dp_240 = 0x7f07027e;

  public static int account_land_dp_241 = 0x7f07027f;

  public static int account_land_dp_242 = 0x7f070280;

  public static int account_land_dp_243 = 0x7f070281;

  public static int account_land_dp_244 = 0x7f070282;

  public static int account_land_dp_245 = 0x7f070283;

  public static int account_land_dp_246 = 0x7f070284;

  public static int account_land_dp_247 = 0x7f070285;

  public static int account_land_dp_248 = 0x7f070286;

  public static int account_land_dp_249 = 0x7f070287;

  public static int account_land_dp_25 = 0x7f070288;

  public static int account_land_dp_250 = 0x7f070289;

  public static int account_land_dp_251 = 0x7f07028a;

  public static int account_land_dp_252 = 0x7f07028b;

  public static int account_land_dp_253 = 0x7f07028c;

  public static int account_land_dp_254 = 0x7f07028d;

  public static int account_land_dp_255 = 0x7f07028e;

  public static int account_land_dp_256 = 0x7f07028f;

  public static int account_land_dp_257 = 0x7f070290;

  public static int account_land_dp_258 = 0x7f070291;

  public static int account_land_dp_259 = 0x7f070292;

  public static int account_land_dp_26 = 0x7f070293;

  public static int account_land_dp_260 = 0x7f070294;

  public static int account_land_dp_261 = 0x7f070295;

  public static int account_land_dp_262 = 0x7f070296;

  public static int account_land_dp_263 = 0x7f070297;

  public static int account_land_dp_264 = 0x7f070298;

  public static int account_land_dp_265 = 0x7f070299;

  public static int account_land_dp_266 = 0x7f07029a;

  public static int account_land_dp_267 = 0x7f07029b;

  public static int account_land_dp_268 = 0x7f07029c;

  public static int account_land_dp_269 = 0x7f07029d;

  public static int account_land_dp_27 = 0x7f07029e;

  public static int account_land_dp_270 = 0x7f07029f;

  public static int account_land_dp_271 = 0x7f0702a0;

  public static int account_land_dp_272 = 0x7f0702a1;

  public static int account_land_dp_273 = 0x7f0702a2;

  public static int account_land_dp_274 = 0x7f0702a3;

  public static int account_land_dp_275 = 0x7f0702a4;

  public static int account_land_dp_276 = 0x7f0702a5;

  public static int account_land_dp_277 = 0x7f0702a6;

  public static int account_land_dp_278 = 0x7f0702a7;

  public static int account_land_dp_279 = 0x7f0702a8;

  public static int account_land_dp_28 = 0x7f0702a9;

  public static int account_land_dp_280 = 0x7f0702aa;

  public static int account_land_dp_281 = 0x7f0702ab;

  public static int account_land_dp_282 = 0x7f0702ac;

  public static int account_land_dp_283 = 0x7f0702ad;

  public static int account_land_dp_284 = 0x7f0702ae;

  public static int account_land_dp_285 = 0x7f0702af;

  public static int account_land_dp_286 = 0x7f0702b0;

  public static int account_land_dp_287 = 0x7f0702b1;

  public static int account_land_dp_288 = 0x7f0702b2;

  public static int account_land_dp_289 = 0x7f0702b3;

  public static int account_land_dp_29 = 0x7f0702b4;

  public static int account_land_dp_290 = 0x7f0702b5;

  public static int account_land_dp_291 = 0x7f0702b6;

  public static int account_land_dp_292 = 0x7f0702b7;

  public static int account_land_dp_293 = 0x7f0702b8;

  public static int account_land_dp_294 = 0x7f0702b9;

  public static int account_land_dp_295 = 0x7f0702ba;

  public static int account_land_dp_296 = 0x7f0702bb;

  public static int account_land_dp_297 = 0x7f0702bc;

  public static int account_land_dp_298 = 0x7f0702bd;

  public static int account_land_dp_299 = 0x7f0702be;

  public static int account_land_dp_2_5 = 0x7f0702bf;

  public static int account_land_dp_3 = 0x7f0702c0;

  public static int account_land_dp_30 = 0x7f0702c1;

  public static int account_land_dp_300 = 0x7f0702c2;

  public static int account_land_dp_301 = 0x7f0702c3;

  public static int account_land_dp_302 = 0x7f0702c4;

  public static int account_land_dp_303 = 0x7f0702c5;

  public static int account_land_dp_304 = 0x7f0702c6;

  public static int account_land_dp_305 = 0x7f0702c7;

  public static int account_land_dp_306 = 0x7f0702c8;

  public static int account_land_dp_307 = 0x7f0702c9;

  public static int account_land_dp_308 = 0x7f0702ca;

  public static int account_land_dp_309 = 0x7f0702cb;

  public static int account_land_dp_31 = 0x7f0702cc;

  public static int account_land_dp_310 = 0x7f0702cd;

  public static int account_land_dp_311 = 0x7f0702ce;

  public static int account_land_dp_312 = 0x7f0702cf;

  public static int account_land_dp_313 = 0x7f0702d0;

  public static int account_land_dp_314 = 0x7f0702d1;

  public static int account_land_dp_315 = 0x7f0702d2;

  public static int account_land_dp_316 = 0x7f0702d3;

  public static int account_land_dp_317 = 0x7f0702d4;

  public static int account_land_dp_318 = 0x7f0702d5;

  public static int account_land_dp_319 = 0x7f0702d6;

  public static int account_land_dp_32 = 0x7f0702d7;

  public static int account_land_dp_320 = 0x7f0702d8;

  public static int account_land_dp_321 = 0x7f0702d9;

  public static int account_land_dp_322 = 0x7f0702da;

  public static int account_land_dp_323 = 0x7f0702db;

  public static int account_land_dp_324 = 0x7f0702dc;

  public static int account_land_dp_325 = 0x7f0702dd;

  public static int account_land_dp_326 = 0x7f0702de;

  public static int account_land_dp_327 = 0x7f0702df;

  public static int account_land_dp_328 = 0x7f0702e0;

  public static int account_land_dp_329 = 0x7f0702e1;

  public static int account_land_dp_33 = 0x7f0702e2;

  public static int account_land_dp_330 = 0x7f0702e3;

  public static int account_land_dp_331 = 0x7f0702e4;

  public static int account_land_dp_332 = 0x7f0702e5;

  public static int account_land_dp_333 = 0x7f0702e6;

  public static int account_land_dp_334 = 0x7f0702e7;

  public static int account_land_dp_335 = 0x7f0702e8;

  public static int account_land_dp_336 = 0x7f0702e9;

  public static int account_land_dp_337 = 0x7f0702ea;

  public static int account_land_dp_338 = 0x7f0702eb;

  public static int account_land_dp_339 = 0x7f0702ec;

  public static int account_land_dp_34 = 0x7f0702ed;

  public static int account_land_dp_340 = 0x7f0702ee;

  public static int account_land_dp_341 = 0x7f0702ef;

  public static int account_land_dp_342 = 0x7f0702f0;

  public static int account_land_dp_343 = 0x7f0702f1;

  public static int account_land_dp_344 = 0x7f0702f2;

  public static int account_land_dp_345 = 0x7f0702f3;

  public static int account_land_dp_346 = 0x7f0702f4;

  public static int account_land_dp_347 = 0x7f0702f5;

  public static int account_land_dp_348 = 0x7f0702f6;

  public static int account_land_dp_349 = 0x7f0702f7;

  public static int account_land_dp_35 = 0x7f0702f8;

  public static int account_land_dp_350 = 0x7f0702f9;

  public static int account_land_dp_351 = 0x7f0702fa;

  public static int account_land_dp_352 = 0x7f0702fb;

  public static int account_land_dp_353 = 0x7f0702fc;

  public static int account_land_dp_354 = 0x7f0702fd;

  public static int account_land_dp_355 = 0x7f0702fe;

  public static int account_land_dp_356 = 0x7f0702ff;

  public static int account_land_dp_357 = 0x7f070300;

  public static int account_land_dp_358 = 0x7f070301;

  public static int account_land_dp_359 = 0x7f070302;

  public static int account_land_dp_36 = 0x7f070303;

  public static int account_land_dp_360 = 0x7f070304;

  public static int account_land_dp_365 = 0x7f070305;

  public static int account_land_dp_37 = 0x7f070306;

  public static int account_land_dp_370 = 0x7f070307;

  public static int account_land_dp_375 = 0x7f070308;

  public static int account_land_dp_38 = 0x7f070309;

  public static int account_land_dp_39 = 0x7f07030a;

  public static int account_land_dp_3_5 = 0x7f07030b;

  public static int account_land_dp_4 = 0x7f07030c;

  public static int account_land_dp_40 = 0x7f07030d;

  public static int account_land_dp_400 = 0x7f07030e;

  public static int account_land_dp_41 = 0x7f07030f;

  public static int account_land_dp_410 = 0x7f070310;

  public static int account_land_dp_42 = 0x7f070311;

  public static int account_land_dp_422 = 0x7f070312;

  public static int account_land_dp_43 = 0x7f070313;

  public static int account_land_dp_44 = 0x7f070314;

  public static int account_land_dp_45 = 0x7f070315;

  public static int account_land_dp_46 = 0x7f070316;

  public static int account_land_dp_47 = 0x7f070317;

  public static int account_land_dp_472 = 0x7f070318;

  public static int account_land_dp_48 = 0x7f070319;

  public static int account_land_dp_49 = 0x7f07031a;

  public static int account_land_dp_4_5 = 0x7f07031b;

  public static int account_land_dp_5 = 0x7f07031c;

  public static int account_land_dp_50 = 0x7f07031d;

  public static int account_land_dp_500 = 0x7f07031e;

  public static int account_land_dp_51 = 0x7f07031f;

  public static int account_land_dp_52 = 0x7f070320;

  public static int account_land_dp_53 = 0x7f070321;

  public static int account_land_dp_54 = 0x7f070322;

  public static int account_land_dp_55 = 0x7f070323;

  public static int account_land_dp_56 = 0x7f070324;

  public static int account_land_dp_57 = 0x7f070325;

  public static int account_land_dp_58 = 0x7f070326;

  public static int account_land_dp_59 = 0x7f070327;

  public static int account_land_dp_6 = 0x7f070328;

  public static int account_land_dp_60 = 0x7f070329;

  public static int account_land_dp_600 = 0x7f07032a;

  public static int account_land_dp_61 = 0x7f07032b;

  public static int account_land_dp_62 = 0x7f07032c;

  public static int account_land_dp_63 = 0x7f07032d;

  public static int account_land_dp_64 = 0x7f07032e;

  public static int account_land_dp_640 = 0x7f07032f;

  public static int account_land_dp_65 = 0x7f070330;

  public static int account_land_dp_66 = 0x7f070331;

  public static int account_land_dp_67 = 0x7f070332;

  public static int account_land_dp_68 = 0x7f070333;

  public static int account_land_dp_69 = 0x7f070334;

  public static int account_land_dp_7 = 0x7f070335;

  public static int account_land_dp_70 = 0x7f070336;

  public static int account_land_dp_71 = 0x7f070337;

  public static int account_land_dp_72 = 0x7f070338;

  public static int account_land_dp_720 = 0x7f070339;

  public static int account_land_dp_73 = 0x7f07033a;

  public static int account_land_dp_74 = 0x7f07033b;

  public static int account_land_dp_75 = 0x7f07033c;

  public static int account_land_dp_76 = 0x7f07033d;

  public static int account_land_dp_77 = 0x7f07033e;

  public static int account_land_dp_78 = 0x7f07033f;

  public static int account_land_dp_79 = 0x7f070340;

  public static int account_land_dp_7_5 = 0x7f070341;

  public static int account_land_dp_8 = 0x7f070342;

  public static int account_land_dp_80 = 0x7f070343;

  public static int account_land_dp_81 = 0x7f070344;

  public static int account_land_dp_82 = 0x7f070345;

  public static int account_land_dp_83 = 0x7f070346;

  public static int account_land_dp_84 = 0x7f070347;

  public static int account_land_dp_85 = 0x7f070348;

  public static int account_land_dp_86 = 0x7f070349;

  public static int account_land_dp_87 = 0x7f07034a;

  public static int account_land_dp_88 = 0x7f07034b;

  public static int account_land_dp_89 = 0x7f07034c;

  public static int account_land_dp_9 = 0x7f07034d;

  public static int account_land_dp_90 = 0x7f07034e;

  public static int account_land_dp_91 = 0x7f07034f;

  public static int account_land_dp_92 = 0x7f070350;

  public static int account_land_dp_93 = 0x7f070351;

  public static int account_land_dp_94 = 0x7f070352;

  public static int account_land_dp_95 = 0x7f070353;

  public static int account_land_dp_96 = 0x7f070354;

  public static int account_land_dp_97 = 0x7f070355;

  public static int account_land_dp_98 = 0x7f070356;

  public static int account_land_dp_99 = 0x7f070357;

  /**
   * Mirrors the default m_ block in the same order, at 0x7f070358 to 0x7f070360, which is 0x188
   * above 0x7f0701d0 to 0x7f0701d8.
   */
  public static int account_land_dp_m_1 = 0x7f070358;

  public static int account_land_dp_m_10 = 0x7f070359;

  public static int account_land_dp_m_12 = 0x7f07035a;

  public static int account_land_dp_m_2 = 0x7f07035b;

  public static int account_land_dp_m_20 = 0x7f07035c;

  public static int account_land_dp_m_30 = 0x7f07035d;

  public static int account_land_dp_m_5 = 0x7f07035e;

  public static int account_land_dp_m_60 = 0x7f07035f;

  public static int account_land_dp_m_8 = 0x7f070360;

  /**
   * The sp groups come after the dp ones because 's' sorts after 'd' and 'l'. Each sp group holds
   * 30 names: 10 to 26, the even numbers 28 to 42, then 48, then 6, 7, 8 and 9. The single digits
   * trail because '6' to '9' sort after '1' to '4'. This land sp set runs from 0x7f070361 to
   * 0x7f07037e.
   */
  public static int account_land_sp_10 = 0x7f070361;

  public static int account_land_sp_11 = 0x7f070362;

  public static int account_land_sp_12 = 0x7f070363;

  public static int account_land_sp_13 = 0x7f070364;

  public static int account_land_sp_14 = 0x7f070365;

  public static int account_land_sp_15 = 0x7f070366;

  public static int account_land_sp_16 = 0x7f070367;

  public static int account_land_sp_17 = 0x7f070368;

  public static int account_land_sp_18 = 0x7f070369;

  public static int account_land_sp_19 = 0x7f07036a;

  public static int account_land_sp_20 = 0x7f07036b;

  public static int account_land_sp_21 = 0x7f07036c;

  public static int account_land_sp_22 = 0x7f07036d;

  public static int account_land_sp_23 = 0x7f07036e;

  public static int account_land_sp_24 = 0x7f07036f;

  public static int account_land_sp_25 = 0x7f070370;

  public static int account_land_sp_26 = 0x7f070371;

  public static int account_land_sp_28 = 0x7f070372;

  public static int account_land_sp_30 = 0x7f070373;

  public static int account_land_sp_32 = 0x7f070374;

  public static int account_land_sp_34 = 0x7f070375;

  public static int account_land_sp_36 = 0x7f070376;

  public static int account_land_sp_38 = 0x7f070377;

  public static int account_land_sp_40 = 0x7f070378;

  public static int account_land_sp_42 = 0x7f070379;

  public static int account_land_sp_48 = 0x7f07037a;

  public static int account_land_sp_6 = 0x7f07037b;

  public static int account_land_sp_7 = 0x7f07037c;

  public static int account_land_sp_8 = 0x7f07037d;

  public static int account_land_sp_9 = 0x7f07037e;

  /**
   * Unlike the dp groups, here the land set comes first, because "land_sp" sorts before "sp".
   * Partners differ by 0x1e (30): account_land_sp_10 is 0x7f070361 and account_sp_10 is
   * 0x7f07037f, and this default set ends at 0x7f07039c.
   */
  public static int account_sp_10 = 0x7f07037f;

  public static int account_sp_11 = 0x7f070380;

  public static int account_sp_12 = 0x7f070381;

  public static int account_sp_13 = 0x7f070382;

  public static int account_sp_14 = 0x7f070383;

  public static int account_sp_15 = 0x7f070384;

  public static int account_sp_16 = 0x7f070385;

  public static int account_sp_17 = 0x7f070386;

  public static int account_sp_18 = 0x7f070387;

  public static int account_sp_19 = 0x7f070388;

  public static int account_sp_20 = 0x7f070389;

  public static int account_sp_21 = 0x7f07038a;

  public static int account_sp_22 = 0x7f07038b;

  public static int account_sp_23 = 0x7f07038c;

  public static int account_sp_24 = 0x7f07038d;

  public static int account_sp_25 = 0x7f07038e;

  public static int account_sp_26 = 0x7f07038f;

  public static int account_sp_28 = 0x7f070390;

  public static int account_sp_30 = 0x7f070391;

  public static int account_sp_32 = 0x7f070392;

  public static int account_sp_34 = 0x7f070393;

  public static int account_sp_36 = 0x7f070394;

  public static int account_sp_38 = 0x7f070395;

  public static int account_sp_40 = 0x7f070396;

  public static int account_sp_42 = 0x7f070397;

  public static int account_sp_48 = 0x7f070398;

  public static int account_sp_6 = 0x7f070399;

  public static int account_sp_7 = 0x7f07039a;

  public static int account_sp_8 = 0x7f07039b;

  /**
   * Highest ID in the class, 0x7f07039c. The 844 fields from 0x7f070051 onward fill that range of
   * 844 values with no unused number between them.
   */
  public static int account_sp_9 = 0x7f07039c;

  /**
   * Private and empty, so nothing outside the class can make an instance.
   */
  private R$dimen() {}
}
