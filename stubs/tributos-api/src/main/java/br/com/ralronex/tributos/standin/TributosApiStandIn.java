package br.com.ralronex.tributos.standin;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletRequest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.format.annotation.DateTimeFormat.ISO;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for the tributos-api service, which can't be had here: it answers every path that
 * tributos-client calls, computing each answer from the request and the rows in data.json.
 */
@SpringBootApplication
@RestController
public class TributosApiStandIn {

	private final Map<String, List<Map<String, Object>>> rows;

	public TributosApiStandIn(ObjectMapper objectMapper) throws IOException {
		try (InputStream data = getClass().getResourceAsStream("/data.json")) {
			rows = objectMapper.readerFor(new TypeReference<Map<String, List<Map<String, Object>>>>() {
			}).with(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS).readValue(data);
		}
	}

	public static void main(String[] args) {
		SpringApplication.run(TributosApiStandIn.class, args);
	}

	@GetMapping({"/api/{resource}", "/api/diario-arrecadacao/estorno"})
	public List<Map<String, Object>> list(HttpServletRequest request, @RequestParam Long entidade,
										  @RequestParam(required = false) @DateTimeFormat(iso = ISO.DATE) LocalDate dataInicial,
										  @RequestParam(required = false) @DateTimeFormat(iso = ISO.DATE) LocalDate dataFinal,
										  @RequestParam(required = false) Long exercicio) {
		return filter(request.getServletPath().substring("/api/".length()), entidade, dataInicial, dataFinal, exercicio).toList();
	}

	@GetMapping("/api/saldo-analitico-contribuinte")
	public List<Map<String, Object>> saldo(@RequestParam Long entidade,
										   @RequestParam @DateTimeFormat(iso = ISO.DATE) LocalDate dataFinal,
										   @RequestParam(required = false) Boolean primeiraCarga) {
		return sum(filter("saldo-analitico-contribuinte", entidade, null, dataFinal, null), "saldo", "contribuinte", "tributo");
	}

	@GetMapping("/api/simam-implantacao-saldo/grouped")
	public List<Map<String, Object>> grouped(@RequestParam Long entidade, @RequestParam Long exercicio) {
		return sum(filter("simam-implantacao-saldo", entidade, null, null, exercicio), "valor", "tributo");
	}

	@GetMapping("/api/movimentacao-tributo")
	public Page<Map<String, Object>> movimentacoes(@RequestParam Long entidade,
												   @RequestParam(required = false) @DateTimeFormat(iso = ISO.DATE) LocalDate dataInicial,
												   @RequestParam(required = false) @DateTimeFormat(iso = ISO.DATE) LocalDate dataFinal,
												   Pageable pageable) {
		List<Map<String, Object>> found = filter("movimentacao-tributo", entidade, dataInicial, dataFinal, null).toList();
		int from = (int) Math.min(pageable.getOffset(), found.size());
		int to = Math.min(from + pageable.getPageSize(), found.size());
		return new PageImpl<>(found.subList(from, to), pageable, found.size());
	}

	@GetMapping("/api/integracao-contabil/{kind}/{id}")
	public ResponseEntity<Map<String, Object>> integracao(@PathVariable String kind, @PathVariable Long id) {
		return ResponseEntity.of(resource("integracao-contabil/" + kind).stream()
				.filter(row -> id.equals(number(row, "id"))).findFirst());
	}

	private List<Map<String, Object>> resource(String name) {
		List<Map<String, Object>> found = rows.get(name);
		if (found == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND);
		}
		return found;
	}

	private Stream<Map<String, Object>> filter(String resource, Long entidade, LocalDate dataInicial, LocalDate dataFinal,
											   Long exercicio) {
		return resource(resource).stream()
				.filter(row -> entidade.equals(number(row, "entidade")))
				.filter(row -> dataInicial == null || !LocalDate.parse((String) row.get("data")).isBefore(dataInicial))
				.filter(row -> dataFinal == null || !LocalDate.parse((String) row.get("data")).isAfter(dataFinal))
				.filter(row -> exercicio == null || exercicio.equals(number(row, "exercicio")));
	}

	/**
	 * Sums amount over the rows that share the values of keys, one answer row per such group.
	 */
	private static List<Map<String, Object>> sum(Stream<Map<String, Object>> rows, String amount, String... keys) {
		Map<List<Object>, BigDecimal> sums = new LinkedHashMap<>();
		rows.forEach(row -> sums.merge(Arrays.stream(keys).map(row::get).toList(),
				new BigDecimal(row.get(amount).toString()), BigDecimal::add));
		return sums.entrySet().stream().map(group -> {
			Map<String, Object> answer = new LinkedHashMap<>();
			for (int i = 0; i < keys.length; i++) {
				answer.put(keys[i], group.getKey().get(i));
			}
			answer.put(amount, group.getValue());
			return answer;
		}).toList();
	}

	private static Long number(Map<String, Object> row, String field) {
		return row.get(field) == null ? null : ((Number) row.get(field)).longValue();
	}

}
